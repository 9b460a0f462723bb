/*
 * Empty AppGlideModule subclass that adds no options or registry changes of its own.
 */
package com.talteto.liferecord.base;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
