/*
 * Launches the app and opens About from the slide menu. It then checks the screen's title, the
 * start and end of the body text, and that the text is black. Last, it checks that the back button
 * finishes the screen.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.evmerix.taijiquan.ui.AboutActivity;
import com.fortytwotaijiquan.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppRun {

	@Test
	public void menuOpensAboutWithItsTextInBlackAndBackCloses() throws Exception {
		Activity home = launch();
		tapMenu(home, R.string.menu_about);
		AboutActivity about = next(home);

		assertEquals("关于我们", ((TextView) about.findViewById(R.id.headTitle)).getText().toString());
		TextView text = (TextView) about.findViewById(R.id.abouttext);
		String body = text.getText().toString();
		// Only the opening and closing parts of the body are compared, so text in between can
		// change without failing the test.
		assertTrue(body, body.startsWith("42式太极拳\n\n　　42式太极拳竞赛套路"));
		assertTrue(body, body.endsWith("\n\n联系我们：\n官网：http://www.martial-portal.example/\nQQ群联盟：123456789"));
		assertEquals(Color.BLACK, text.getCurrentTextColor());
		about.findViewById(R.id.bt_back).performClick();
		// isFinishing turns true once the back button's handler has called finish on the screen.
		assertTrue(about.isFinishing());
	}
}
