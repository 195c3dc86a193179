// Stand-in for the unserved RecordView library (com.devlomi.record_view): RecordPermissionHandler callback.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
