/*
 * Presenter with no behaviour beyond IPresenter, for screens that need none.
 */
package com.talteto.liferecord.base;

public class BaseDefaultPresenter extends IPresenter {


}
