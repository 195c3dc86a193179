// Stand-in for the unserved RecordView library (com.devlomi.record_view): OnRecordClickListener callback.
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {
    void onClick(View v);
}
