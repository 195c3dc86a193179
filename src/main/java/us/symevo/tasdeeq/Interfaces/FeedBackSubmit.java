/*
 * Callback handing submitted feedback to a listener as a raw HashMap.
 */
package us.symevo.tasdeeq.Interfaces;

import java.util.HashMap;

public interface FeedBackSubmit {
    public void OnFeedBackSubmit(HashMap data);
}
