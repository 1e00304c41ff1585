// Stands in for the app's HTTP backend: the signed-in user's profile, picture, start-up data,
// cash-out, support messages, app rating, referral intro and page, payment methods and notifications.
package localbackend;

import com.google.gson.JsonArray;

import localbackend.LocalBackend.Upload;

import java.util.Locale;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

/**
 * Registers the signed-in user's POST routes on the LocalBackend it is given. Each handler gets a
 * request context `c`, resolves the user through `c.user()`, reads form fields and uploaded files
 * from it, and changes the shared `State` objects in place, so the effect shows in later calls. It
 * answers with `json(key, value, ...)` pairs, or with `error(message)` once a check fails; nothing
 * is changed before that check. `fill` is the only helper; it puts the referral amount and the
 * user's code into the referral texts.
 */
class AccountEndpoints {

    /**
     * Each route binds a method and a path to a lambda. The lambdas keep no state of their own:
     * counters, flags and lists all live on `c.state` or on the user.
     */
    static void register(LocalBackend b) {
        b.route("POST", "user/profile/get-2", c -> {
            State.User u = c.user();
            // A blocked user still gets status success, with "blocked" as the message. `Locale.US`
            // keeps the store cash at two decimals with a point whatever the default locale, and
            // `store_count` is sent as a string.
            return json("status", "success", "message", u.blocked ? "blocked" : "", "name", u.name, "email", u.email,
                    "available_cashback", u.availableCashback,
                    "storecash", String.format(Locale.US, "%.2f", u.storeCashTotal()),
                    "store_count", String.valueOf(u.storeCash.size()),
                    "profile_complete", u.profileComplete());
        });

        // Start-up data of the home screen. first_login is true on the user's first call only.
        b.route("POST", "user/init-data", c -> {
            State.User u = c.user();
            State.Settings s = c.state.settings;
            // The post-increment compares the old count before raising it. On the first call the
            // count is 0, so `firstLogin` is true and the count becomes 1; on the next call 1 == 0
            // is false. The referral popup is shown only until user/referral/start sets
            // `referralPopupSeen`.
            boolean firstLogin = u.initCount++ == 0;
            return json("status", "success", "message", u.blocked ? "blocked" : "success",
                    "profile", json("status", "success", "message", "",
                            "name", u.name, "email", u.email, "gender", u.gender,
                            "user_photo", u.photoUrl,
                            "available_cashback", u.availableCashback,
                            "total_cashback", u.totalCashback,
                            "claim_count", u.cashbackList.size(),
                            "profile_complete", u.profileComplete(),
                            "referral_code", u.referralCode,
                            "referral_amount", s.referral.amount,
                            "referral_popup", s.referral.popup && !u.referralPopupSeen,
                            "cobrand_popup", s.cobrandPopup,
                            "notifications", u.hasUnread(),
                            "first_login", firstLogin,
                            "email_verified", u.emailVerified ? "yes" : "no",
                            "email_message", u.emailVerified ? "" : "Please verify your email " + u.email),
                    "pop_up", s.popup);
        });

        b.route("POST", "user/profile/add", c -> {
            State.User u = c.user();
            String dob = c.field("dob"), gender = c.field("gender"), nationality = c.field("nationality");
            // All three fields are checked before any is stored, so a partial form leaves the
            // profile unchanged.
            if (dob.isEmpty() || gender.isEmpty() || nationality.isEmpty()) {
                return error("Date of birth, gender and nationality are required");
            }
            u.dob = dob;
            u.gender = gender;
            u.nationality = nationality;
            return json("status", "success", "message", "Profile updated");
        });

        // Multipart: part user_id (the token) and part file. Keeps the picture and serves it back.
        b.route("POST", "user/profile/picture", c -> {
            State.User u = c.user();
            Upload file = c.files.get("file");
            // A missing part and a zero-byte file get the same error.
            if (file == null || file.bytes.length == 0) return error("No file uploaded");
            u.picture = new State.Picture();
            // An empty content type falls back to a generic binary type.
            u.picture.contentType = file.contentType.isEmpty() ? "application/octet-stream" : file.contentType;
            u.picture.bytes = file.bytes;
            // The upload counter is shared by all users and raised before use, so each upload gets
            // a fresh URL even when the file name repeats. Any character outside letters, digits,
            // dot, underscore and hyphen becomes an underscore. For example, user 7 uploads "my
            // pic.jpg" while the counter is 2: the path is "profile/7/3/my_pic.jpg".
            u.photoUrl = c.backend.mediaUrl("profile/" + u.id + "/" + (++c.state.uploads) + "/"
                    + file.name.replaceAll("[^A-Za-z0-9._-]", "_"));
            return json("status", "success", "message", "Profile picture updated", "user_photo", u.photoUrl);
        });

        // Amount up to the available cashback; it is deducted and the withdrawal recorded.
        b.route("POST", "user/cashback/withdraw", c -> {
            State.User u = c.user();
            double amount;
            try {
                // Text that does not parse gives the same error as a zero or negative amount.
                amount = Double.parseDouble(c.field("amount"));
            } catch (NumberFormatException e) {
                return error("Invalid amount");
            }
            if (amount <= 0) return error("Invalid amount");
            if (c.field("payment_method").isEmpty()) return error("Choose a payment method");
            // The 1e-9 margin lets a request for the whole balance pass despite floating-point
            // error: a balance of 10.0 allows 10.0.
            if (amount > u.availableCashback + 1e-9) {
                return error("Amount exceeds your available cashback");
            }
            // The remainder is rounded to cents. For example, 10.00 - 3.333 = 6.667, which becomes
            // 666.7, rounds to 667 and gives 6.67.
            u.availableCashback = Math.round((u.availableCashback - amount) * 100) / 100.0;
            State.Withdrawal w = new State.Withdrawal();
            w.amount = amount;
            w.paymentMethod = c.field("payment_method");
            u.withdrawals.add(w);
            // The notice repeats the amount at two decimals with the chosen method; it is recorded
            // after the balance is deducted.
            c.state.notify(u, "transactional", "cashout", "Cashout",
                    String.format(Locale.US, "Your cashout request of AED %.2f via %s is received.", amount, w.paymentMethod));
            return json("status", "success", "message", "Cash request accepted");
        });

        // With a bearer token (signed in) or, from the OTP screen, with the mobile alone.
        b.route("POST", "user/support", c -> {
            State.SupportMessage m = new State.SupportMessage();
            // A bearer token or a user_id field leads to the signed-in path, which takes the id
            // and mobile from the user. Otherwise only the mobile from the form is stored and the
            // user id is left unset.
            if (c.bearer() != null || c.fields.containsKey("user_id")) {
                State.User u = c.user();
                m.userId = u.id;
                m.mobile = u.mobile;
            } else {
                m.mobile = c.field("mobile");
            }
            m.subject = c.field("subject");
            m.message = c.field("message");
            // The message is checked after the object is filled in, but it is stored only when the
            // check passes.
            if (m.message.isEmpty()) return error("Please write a message");
            c.state.supportMessages.add(m);
            return json("status", "success", "message", "Thanks, our support team will contact you");
        });

        b.route("POST", "user/rate-app-check", c -> {
            State.User u = c.user();
            return json("status", "success", "app_rated", u.appRated ? "yes" : "no");
        });

        b.route("POST", "user/rate-app", c -> {
            // Repeating the call changes nothing more.
            c.user().appRated = true;
            return json("status", "success", "message", "Thanks for rating");
        });

        // The referral intro; once fetched the home screen stops popping it up.
        b.route("POST", "user/referral/start", c -> {
            State.User u = c.user();
            State.Referral r = c.state.settings.referral;
            // The flag is set on fetch, not on any later step, so the init-data popup stops from
            // the next call on.
            u.referralPopupSeen = true;
            return json("status", "success", "referral_message", json(
                    "image", r.image, "heading", fill(r.heading, r, u), "content-1", fill(r.content1, r, u),
                    "content-2", fill(r.content2, r, u), "footer", fill(r.footer, r, u)));
        });

        // The referral page: friends who signed up with the user's code, and those of them whose
        // bills already earned cashback; on that first claim both earn the referral amount.
        b.route("POST", "user/referral/get", c -> {
            State.User u = c.user();
            State.Referral r = c.state.settings.referral;
            int signups = 0, claims = 0;
            for (State.User friend : c.state.users) {
                // Codes match regardless of case. A friend with no `referredBy` does not match,
                // since `equalsIgnoreCase(null)` is false.
                if (u.referralCode.equalsIgnoreCase(friend.referredBy)) {
                    signups++;
                    // Any cashback at all counts the friend as a claim.
                    if (friend.totalCashback > 0) claims++;
                }
            }
            // The referral amount is kept as a string and must parse as a number. For example,
            // with 5 signups, 2 claims and an amount of 10, signup cashback is (5-2)*10 = 30.00
            // and claim cashback is 20.00.
            double amount = Double.parseDouble(r.amount);
            return json("status", "success", "message", "", "referral_code", u.referralCode,
                    "referral_method", "app", "referral_url", "", "share_message", fill(r.shareMessage, r, u),
                    "total_referree_cashback", r.amount, "total_referral_cashback", r.amount,
                    "referral_signup", "0", "referral_claim", r.amount,
                    "referral_signup_count", String.valueOf(signups), "referral_claim_count", String.valueOf(claims),
                    "referral_signup_cashback", String.format(Locale.US, "%.2f", (signups - claims) * amount),
                    "referral_claim_cashback", String.format(Locale.US, "%.2f", claims * amount),
                    "promotion", CashbackEndpoints.promotion(r.promotion, claims));
        });

        b.route("POST", "user/payment-methods/get", c -> {
            JsonArray list = new JsonArray();
            // One entry per saved method, in list order. Its bank details are nested under
            // `payment_info`.
            for (State.PaymentMethod m : c.user().paymentMethods) {
                list.add(json("payment_method_id", m.id, "payment_method", m.paymentMethod, "payment_info",
                        json("bank", m.bank, "account", m.account, "name", m.name, "email", m.email)));
            }
            return json("status", "success", "message", "", "payment_methods", list);
        });

        b.route("POST", "user/notifications/get", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (State.Notification n : u.notifications) {
                list.add(json("notification_id", n.id, "type", n.type, "action", n.action,
                        "title", n.title, "message", n.message, "datetime", n.datetime));
            }
            // An empty list still returns success, with a message in place of blanks.
            return json("status", "success", "message", list.size() == 0 ? "No notifications yet" : "",
                    "notifications", list);
        });

        // Opening the list marks everything read.
        b.route("POST", "user/notifications/update", c -> {
            // Every notification of the user is marked read, whether or not the app showed it.
            for (State.Notification n : c.user().notifications) n.read = true;
            return json("status", "success", "message", "Notifications read");
        });
    }

    /** Replaces {amount} and {code} in the referral texts. */
    private static String fill(String text, State.Referral r, State.User u) {
        // A null text stays null, and every occurrence of each placeholder is replaced. For
        // example, "Get {amount}, code {code}" with amount "10" and code "AB12" gives "Get 10,
        // code AB12".
        return text == null ? null : text.replace("{amount}", r.amount).replace("{code}", u.referralCode);
    }
}
