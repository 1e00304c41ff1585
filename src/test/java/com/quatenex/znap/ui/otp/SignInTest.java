/*
 * Exercises the repository and API layer directly, without screens: a new user signs up, a wrong
 * OTP is refused, and the OTP the server generated succeeds. The returned token is then used to
 * fetch the user's profile. toBlocking().first() turns each observable into its single result, so
 * the steps run strictly in order. The server state is read to get the code that would otherwise
 * arrive by SMS.
 */
package com.quatenex.znap.ui.otp;

import com.quatenex.znap.TestServer;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import localbackend.LocalBackend;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Sign up, sign in with the OTP the server made, use the token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void newUserSignsUpAndSignsInWithTheServersOtp() throws Exception {
        LocalBackend server = TestServer.get();
        // A new presenter is built only to reach its repository.
        AppRepo repo = new OtpPresenter().appRepo; // filled by DaggerRepositoryComponant

        repo.signup("sam@mail.example", "555123456", "Sam Lee", "fcm", "", "device").toBlocking().first();
        assertNotNull(server.state().userByMobile("555123456"));
        // The code is read from the server's record for the new mobile instead of from an SMS.
        String otp = server.state().loginOtps.get("555123456");

        // Always differs from the real code: 000000, or 111111 when that is the code.
        String wrong = otp.equals("000000") ? "111111" : "000000";
        OtpResponse refused = repo.getOtpList("555123456", wrong, "fcm", "1.0", "make", "35").toBlocking().first();
        assertEquals("error", refused.getStatus());

        OtpResponse ok = repo.getOtpList("555123456", otp, "fcm", "1.0", "make", "35").toBlocking().first();
        assertEquals("success", ok.getStatus());

        // The token goes both into the bearer header and into the body as user_id.
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id", ok.getToken());
        Response<GetUserProfileResponse> profile = ApiClient.getRetrofit().create(ServiceInterface.class)
                .getUserProfile("Bearer " + ok.getToken(), body).execute();
        assertEquals("success", profile.body().getStatus());
        // The name given at signup comes back from the profile, confirming the token belongs to
        // this user.
        assertEquals("Sam Lee", profile.body().getName());
    }
}
