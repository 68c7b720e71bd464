/*
 * Runtime-retained class-level annotation listing presenter classes, so base classes can read it
 * through reflection.
 */
package com.lorleria.qybaseutil.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在Activity/Fragment上，BaseActivity和BaseFragment用value()[0]的无参构造创建presenter
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<? extends IMvpBasePresenter>[] value();
}
