/*
 * Single-method callback that receives a parsed response body of type T.
 */
package com.talteto.liferecord.net;

public interface ILoadBind<T> {
    void execute(T t);
}
