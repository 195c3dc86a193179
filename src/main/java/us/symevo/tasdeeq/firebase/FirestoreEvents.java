/*
 * Puts four caller strings into an insertion-ordered map and adds it, with a fresh MobileDetails,
 * as a new auto-named document in the errors collection.
 */
package us.symevo.tasdeeq.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

import us.symevo.tasdeeq.model.device.MobileDetails;
import us.symevo.tasdeeq.model.error.MyGenericErrorModel;

/**
 * Records a failed request of the older screens in Firestore, next to the device's details.
 */
public class FirestoreEvents {

    public static void firestoreGenericModel(String screenName, String errorMessage, String mobile, String isGoingIntoSuccess) {
        Map<String, String> error = new LinkedHashMap<>();
        error.put("screenName", screenName);
        error.put("errorMessage", errorMessage);
        error.put("mobile", mobile);
        error.put("isGoingIntoSuccess", isGoingIntoSuccess);
        // add only starts the write; its Task is not awaited, so the method returns before
        // Firestore stores anything.
        FirebaseFirestore.getInstance().collection("errors").add(new MyGenericErrorModel<>(error, new MobileDetails()));
    }
}
