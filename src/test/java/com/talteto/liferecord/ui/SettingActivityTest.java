/*
 * Drives the settings screen end to end: a logged-in user reaches it from the mine tab, sees a 2
 * MB cache file reported, clears it through a timed dialog, opens the privacy agreement, then logs
 * out. The logout part also restarts the launch screen, which must again lead to login because the
 * cleared login flag is what it reads.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void showsAndClearsTheCacheOpensTheAgreementAndLogsOut() throws Exception {
        loggedIn(newMobile());
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            // setLength(2 * 1024 * 1024) makes a 2,097,152-byte file, so the size row should read
            // 2MB; the regex also allows 2.0x MB in case other cache files add a little.
            f.setLength(2 * 1024 * 1024);
        }
        click(mineTab().findViewById(R.id.sp8));
        SettingActivity setting = next(SettingActivity.class);
        SuperTextView cache = setting.findViewById(R.id.sp_2);
        assertTrue(cache.getRightString(), cache.getRightString().matches("2(\\.0\\d)?MB"));

        click(cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清理中~~~", texts(dialog.findViewById(R.id.tv_clear)).trim());
        assertFalse(junk.exists());
        // The clearing text stays until a delayed main-looper step runs, so four seconds of
        // virtual time are idled before the success text is checked; one more second then lets the
        // dialog close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("清理成功", texts(dialog.findViewById(R.id.tv_clear)).trim());
        assertEquals("0K", cache.getRightString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        click(setting.findViewById(R.id.sp_1));
        assertTrue(texts(next(ProtocolActivity.class).getWindow().getDecorView()).contains("隐私协议"));

        click(setting.findViewById(R.id.tv_logout));
        next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertFalse(RxSPTool.getBoolean(setting, "is_login"));
        start(LaunchActivity.class);
        next(LoginActivity.class);
    }
}
