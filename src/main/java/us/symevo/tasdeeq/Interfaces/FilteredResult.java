/*
 * Callback reporting how many items a filter produced, as an int.
 */
package us.symevo.tasdeeq.Interfaces;

public interface FilteredResult {
    public void GetFilteredResult(int count);
}
