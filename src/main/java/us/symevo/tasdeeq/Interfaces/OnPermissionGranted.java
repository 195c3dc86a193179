/*
 * Callback reporting a permission outcome as a boxed Boolean flag value.
 */
package us.symevo.tasdeeq.Interfaces;

public interface OnPermissionGranted {
    void isPermissionGranted(Boolean isGranted);
}
