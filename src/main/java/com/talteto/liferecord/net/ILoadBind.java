package com.talteto.liferecord.net;

public interface ILoadBind<T> {
    void excute(T t);
}
