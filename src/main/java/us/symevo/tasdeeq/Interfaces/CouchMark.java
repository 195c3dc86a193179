/*
 * Callback with a single no-argument notification method named OnTapOn.
 */
package us.symevo.tasdeeq.Interfaces;

public interface CouchMark {
    public void OnTapOn();
}
