// Stand-in for the unserved RecordView library (com.devlomi.record_view): recording callbacks.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
