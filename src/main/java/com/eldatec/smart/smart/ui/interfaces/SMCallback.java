/*
 * Generic completion callback that receives an Exception and a result of type T together.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface SMCallback<T> {
    public void onCompleted(Exception e, T result);
}
