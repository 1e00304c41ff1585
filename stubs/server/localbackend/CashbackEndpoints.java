// Stands in for the app's HTTP backend: the cashback list's quantities and removals, bill upload, payout
// accounts and the referral lists.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localbackend.LocalBackend.Upload;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

class CashbackEndpoints {

    static void register(LocalBackend b) {
        // A quantity from 1 up to the offer's per-user limit and its stock.
        b.route("POST", "offers/cashback-list/update", c -> {
            State.CashbackItem item = item(c.user(), c.field("offer_id"));
            if (item == null) return error("This offer is not in your cashback list");
            State.Offer o = c.state.offer(item.offerId);
            int quantity;
            try {
                quantity = Integer.parseInt(c.field("quantity"));
            } catch (NumberFormatException e) {
                return error("Invalid quantity");
            }
            if (quantity < 1) return error("Invalid quantity");
            if (quantity > o.perUserLimit || quantity > o.stock) return error("Maximum limit reached");
            item.quantity = quantity;
            return json("status", "success", "message", "Quantity updated");
        });

        // Multipart: user_id, redemption_id and one "file" part per picture. The bill claims the offers
        // of the user's open cashback list, which then starts empty again.
        b.route("POST", "claim/receipt-upload", c -> {
            State.User u = c.user();
            if (u.cashbackList.isEmpty()) return error("Add offers to your cashback list before uploading a bill");
            State.Receipt r = receipt(c);
            if (r == null) return error("Please upload pictures of your bill");
            r.items.addAll(u.cashbackList);
            u.receipts.add(r);
            u.cashbackList.clear();
            return json("status", "success", "message", "Your bill is uploaded and will be reviewed soon");
        });

        // Multipart: user_id, offer_id and the "file" parts: a bill for one offer (the offer page's bill review).
        b.route("POST", "claim/brand-receipt-upload", c -> {
            State.User u = c.user();
            State.Offer o = ClaimEndpoints.offer(c);
            State.Receipt r = receipt(c);
            if (r == null) return error("Please upload pictures of your bill");
            State.CashbackItem item = new State.CashbackItem();
            item.offerId = o.id;
            r.items.add(item);
            u.receipts.add(r);
            return json("status", "success", "message", "Your bill is uploaded and will be reviewed soon");
        });

        // JSON {user_id, payment_method, payment_info{bank, account, name, email}}, or the same keys flat.
        // Saving replaces the user's account of that method.
        b.route("POST", "user/payment-methods/add", c -> {
            State.User u = c.user();
            JsonObject info = c.fields.containsKey("payment_info")
                    ? new JsonParser().parse(c.field("payment_info")).getAsJsonObject() : new JsonObject();
            State.PaymentMethod m = new State.PaymentMethod();
            m.paymentMethod = c.field("payment_method").toLowerCase();
            m.bank = text(c, info, "bank");
            m.account = text(c, info, "account");
            m.name = text(c, info, "name");
            m.email = text(c, info, "email");
            if (m.paymentMethod.equals("bank")) {
                if (m.bank.isEmpty() || m.name.isEmpty() || !m.account.matches("[A-Za-z0-9]{6,34}")) {
                    return error("Enter the bank, a valid account number and the account holder's name");
                }
            } else if (m.paymentMethod.equals("paypal")) {
                if (!m.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("Enter a valid PayPal e-mail");
            } else {
                return error("Unknown payment method");
            }
            for (State.User other : c.state.users) {
                for (State.PaymentMethod old : other.paymentMethods) m.id = Math.max(m.id, old.id);
            }
            m.id++;
            u.paymentMethods.removeIf(old -> old.paymentMethod.equalsIgnoreCase(m.paymentMethod));
            u.paymentMethods.add(m);
            return json("status", "success", "message", "Payment method saved", "payment_method_id", m.id);
        });

        // Friends who signed up with the user's code: completed once their first bill earned cashback.
        b.route("POST", "user/referral/cashback-completed", c -> referrals(c, true));
        b.route("POST", "user/referral/cashback-pending", c -> referrals(c, false));

        // Reminds a friend whose referral is still pending: the friend gets a notification.
        b.route("POST", "user/referral/remind", c -> {
            State.User u = c.user();
            State.User friend;
            try {
                friend = c.state.userById(Integer.parseInt(c.field("remind_user_id")));
            } catch (NumberFormatException e) {
                friend = null;
            }
            if (friend == null || !u.referralCode.equalsIgnoreCase(friend.referredBy) || friend.totalCashback > 0) {
                return error("No pending referral for this user");
            }
            c.state.notify(friend, "transactional", "referral", "Reminder",
                    u.name + " reminds you to upload your first bill on Znap: you both earn cashback.");
            return json("status", "success", "message", "Reminder sent");
        });
    }

    /** The referral page's promotion; an empty object (no image) when none runs. */
    static JsonObject promotion(State.Promotion p, int claims) {
        if (p == null) return json();
        return json("image", p.image, "content", p.content, "total", String.valueOf(p.target),
                "current", String.valueOf(Math.min(claims, p.target)), "bar-color", p.barColor, "terms", p.terms);
    }

    private static Object referrals(LocalBackend.Call c, boolean completed) {
        State.User u = c.user();
        JsonArray users = new JsonArray();
        for (State.User friend : c.state.users) {
            if (u.referralCode.equalsIgnoreCase(friend.referredBy) && (friend.totalCashback > 0) == completed) {
                users.add(json("id", friend.id, "user_id", friend.id, "name", friend.name, "date_of_signup", friend.signupDate));
            }
        }
        return json("status", "success", "message", "", "users", users);
    }

    private static State.CashbackItem item(State.User u, String offerId) {
        for (State.CashbackItem item : u.cashbackList) if (String.valueOf(item.offerId).equals(offerId)) return item;
        return null;
    }

    private static String text(LocalBackend.Call c, JsonObject info, String key) {
        return info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString().trim() : c.field(key);
    }

    /** A new bill of the call's "file" pictures; null when there is none or one is no picture. */
    static State.Receipt receipt(LocalBackend.Call c) {
        State.Receipt r = new State.Receipt();
        for (Upload file : c.uploads) {
            if (!file.contentType.startsWith("image/") || file.bytes.length == 0) return null;
            State.Picture p = new State.Picture();
            p.contentType = file.contentType;
            p.bytes = file.bytes;
            r.pictures.add(p);
        }
        if (r.pictures.isEmpty()) return null;
        r.id = ++c.state.uploads;
        r.date = State.now();
        return r;
    }
}
