package us.symevo.tasdeeq.constant;

import us.symevo.tasdeeq.model.worker.Worker;

/**
 * What the older screens hand on to the next one (the verification credits and price are
 * Utils.Constants.TotalCount and PaymentPrice).
 */
public class AppConstant {

    /** Holds the chosen deposit slip between the picker and the upload. */
    public static Worker worker;

    /** The worker the list opened; details, history and status read it. */
    public static Long workerIDForINsurance = 0L;

    /** The employment that ending it returned; the rating is sent for it. */
    public static Long employmentId;

    /** Set once a worker was registered; the status screen then asks for a review. */
    public static boolean isWorkerAdded;
}
