// Stands in for the app's HTTP backend: sign-up, sign-in by SMS OTP, email OTP and the
// app-version / blocked-user check.
package localbackend;

import localbackend.LocalBackend.Call;
import localbackend.LocalBackend.Refusal;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

class SignInEndpoints {

    static void register(LocalBackend b) {
        // Known mobile: a fresh OTP ("success"). Unknown mobile: "error", the answer that sends
        // the login screen to sign-up. Resend-by-SMS posts here too.
        b.route("POST", "user/verify/mobile", c -> {
            String mobile = c.field("mobile");
            if (c.state.userByMobile(mobile) == null) {
                return error("This mobile number is not registered. Please sign up.");
            }
            c.state.newLoginOtp(mobile);
            return json("status", "success", "message", "OTP sent to +971" + mobile);
        });

        b.route("POST", "user/register", c -> {
            String name = c.field("name"), mobile = c.field("mobile"), email = c.field("email");
            String referral = c.field("referral_code");
            if (name.isEmpty() || mobile.isEmpty() || email.isEmpty()) {
                return error("Name, mobile and email are required");
            }
            if (c.state.userByMobile(mobile) != null) {
                return error("This mobile number is already registered");
            }
            if (c.state.userByEmail(email) != null) {
                return error("This email is already registered");
            }
            State.User referrer = referral.isEmpty() ? null : c.state.userByReferralCode(referral);
            if (!referral.isEmpty() && referrer == null) {
                return error("Invalid referral code");
            }
            State.User user = c.state.addUser(name, mobile, email);
            user.referredBy = referrer == null ? null : referrer.referralCode;
            c.state.newLoginOtp(mobile);
            return json("status", "success", "message", "Registered. OTP sent to +971" + mobile);
        });

        // The OTP must be the last one made for the mobile; it is used up on success.
        b.route("POST", "user/verify/login", c -> {
            String mobile = c.field("mobile");
            State.User user = c.state.userByMobile(mobile);
            String expected = c.state.loginOtps.get(mobile);
            if (user == null || expected == null || !expected.equals(c.field("otp"))) {
                return error("Invalid OTP");
            }
            c.state.loginOtps.remove(mobile);
            String token = c.state.newToken(user);
            if (!user.emailVerified) c.state.newEmailOtp(user);
            return json("status", "success", "message", "Logged in", "token", token,
                    "email_verified", user.emailVerified ? "yes" : "no", "email_id", user.email);
        });

        // With a valid token (user_id = token): a code for user/verify/email-check. Without one
        // (OTP screen, before sign-in): the sign-in OTP of that mobile, sent by email instead of SMS.
        b.route("POST", "user/verify/email", c -> {
            State.User byToken = c.state.userByToken(c.field("user_id"));
            State.User user = byToken != null ? byToken : c.state.userByMobile(c.field("mobile"));
            if (user == null) return error("User not found");
            if (byToken != null) {
                c.state.newEmailOtp(user);
            } else {
                c.state.newLoginOtpByEmail(user);
            }
            return json("status", "success", "message", "OTP sent to " + user.email);
        });

        // Callers only look at the HTTP code: a wrong code must not be 2xx.
        b.route("POST", "user/verify/email-check", c -> {
            State.User user = c.user();
            if (user.emailOtp == null || !user.emailOtp.equals(c.field("otp"))) {
                throw new Refusal(400, "Invalid OTP");
            }
            user.emailOtp = null;
            user.emailVerified = true;
            return json("status", "success", "message", "Email verified");
        });

        // "failure" (blocked or unknown session) makes the app sign out; "error" + type "version"
        // shows the update dialog ("required" below the minimum, "optional" below the latest).
        b.route("POST", "user/verify", c -> {
            State.User user;
            try {
                user = c.user();
            } catch (Refusal r) {
                return json("status", "failure", "message", "Your session has ended. Please sign in again.");
            }
            if (user.blocked) {
                return json("status", "failure", "message", "User account not available. Contact Support");
            }
            String version = c.field("app_version");
            State.AppVersion v = c.state.settings.appVersion;
            String update = version.isEmpty() ? null
                    : compareVersions(version, v.minimum) < 0 ? "required"
                    : compareVersions(version, v.latest) < 0 ? "optional" : null;
            if (update != null) {
                return json("status", "error", "type", "version", "update", update,
                        "title", v.title, "message", v.message);
            }
            return json("status", "success", "message", "Verified");
        });
    }

    /** Dotted version compare ("1.10" > "1.9"); non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
