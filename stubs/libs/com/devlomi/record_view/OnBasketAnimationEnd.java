// Stand-in for the unserved RecordView library (com.devlomi.record_view): OnBasketAnimationEnd callback.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {
    void onAnimationEnd();
}
