// Plain stand-in for Bigkoo AlertView's OnItemClickListener (com.bigkoo.alertview): reports the tapped item.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
