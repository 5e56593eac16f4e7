// Plain stand-in for flowlayout-lib's TagAdapter (com.zhy.view.flowlayout); the app only declares a field of
// this type and calls nothing on it.
package com.zhy.view.flowlayout;

public abstract class TagAdapter<T> {
}
