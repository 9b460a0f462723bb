package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void acceptingThePrivacyDialogLeadsToTheLoginScreenAndIsRemembered() {
        LaunchActivity launch = start(LaunchActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("隐私协议"));
        click(dialog.findViewById(R.id.sp_ensure));
        assertNotNull(next(LoginActivity.class));
        assertTrue(launch.isFinishing());
        assertTrue(RxSPTool.getBoolean(launch, "POTOCOL"));
    }

    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        LaunchActivity launch = start(LaunchActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_cancel));
        assertTrue(launch.isFinishing());
        assertEquals(false, RxSPTool.getBoolean(launch, "POTOCOL"));
    }
}
