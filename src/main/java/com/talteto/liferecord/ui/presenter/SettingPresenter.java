/*
 * Binds SettingActivity to IPresenter with no requests of its own.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.ui.SettingActivity;

public class SettingPresenter extends IPresenter<SettingActivity> {
}
