package com.zalbetro.ntocc.driver.cert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AuthActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarListActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverStatusActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Jobs G1-G7: certification of the driver and of his vehicles. */
@Config(qualifiers = "h2000dp")
public class CertTest extends CertBase {

    /** G1: the centre sends an uncertified driver to the form, a certified one to his state. */
    @Test
    public void centreRoutesByDriverState() {
        signIn(NEW_DRIVER);
        assertEquals(AuthActivity.class.getName(), fromMePage(R.id.llAuth).getComponent().getClassName());
        AuthActivity centre = open(AuthActivity.class, null);
        pause();
        assertEquals(AuthDriverActivity.class.getName(), next(centre, R.id.llDriverAuth).getComponent().getClassName());
        pause();
        assertEquals(AuthCarListActivity.class.getName(), next(centre, R.id.llCarAuth).getComponent().getClassName());

        signIn();
        AuthActivity certified = open(AuthActivity.class, null);
        pause();
        assertEquals(AuthDriverStatusActivity.class.getName(), next(certified, R.id.llDriverAuth).getComponent().getClassName());
    }

    /** G3: the state of a certified driver leads to his details; a refused one certifies again. */
    @Test
    public void driverStateDetailsAndRecertify() {
        signIn();
        AuthDriverStatusActivity status = open(AuthDriverStatusActivity.class, null);
        idleUntil("the state", () -> text(status, R.id.driverStatus).equals("审核通过"));
        pause();
        assertEquals(AuthDriverDetailActivity.class.getName(), next(status, R.id.llAll).getComponent().getClassName());

        AuthDriverDetailActivity detail = open(AuthDriverDetailActivity.class, null);
        idleUntil("the details", () -> text(detail, R.id.name).equals("张三"));
        assertEquals("330106199001011234", text(detail, R.id.driverCardNo));
        assertEquals("浙江省", text(detail, R.id.cyzgCardAddr));
        assertEquals("330100123456", text(detail, R.id.archiveNo));

        synchronized (server.state()) {
            server.state().find("users", "userId", 1).addProperty("driverStatus", 11);
        }
        AuthDriverStatusActivity refused = open(AuthDriverStatusActivity.class, null);
        idleUntil("the refusal", () -> text(refused, R.id.driverStatus).equals("审核未通过"));
        assertEquals("重新认证", text(refused, R.id.driverDetail));
        pause();
        Intent again = next(refused, R.id.llAll);
        assertEquals(AuthDriverActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("SPAutoAuthDriverRe", 0));
    }

    /** Taps the view and waits for the screen it starts. */
    Intent next(Activity activity, int id) {
        click(activity, id);
        Intent[] next = new Intent[1];
        idleUntil("the next screen", () -> (next[0] = started(activity)) != null);
        return next[0];
    }
}
