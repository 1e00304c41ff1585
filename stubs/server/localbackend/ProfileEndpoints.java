// Stands in for the app's HTTP backend: the profile menu's screens: the user's store
// vouchers, wallet (ZnapCash) history, store cash, payment transactions and their support requests,
// liked stores and cards saved with the payment gateway.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;
import static localbackend.LocalBackend.money;

class ProfileEndpoints {

    /** What the app shows for an offer_type. */
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        String[] pairs = {"znapay", "ZnaPay", "znap-voucher", "Voucher Purchase", "redeem-voucher", "Voucher Redeem",
                "membership", "Membership", "subscription", "Subscription", "scan", "Scan & Earn",
                "receipt-upload", "Bill Upload", "video", "Watch & Earn", "quiz", "Quiz", "referral", "Referral"};
        for (int i = 0; i < pairs.length; i += 2) LABELS.put(pairs[i], pairs[i + 1]);
    }

    static void register(LocalBackend b) {
        // Stores where the user holds vouchers with an amount left: count and sum per store.
        b.route("POST", "user/store-vouchers", c -> {
            State.User u = c.user();
            Map<Integer, List<State.Voucher>> byStore = new LinkedHashMap<>();
            for (State.Voucher v : u.vouchers) {
                if (v.amount > 0) byStore.computeIfAbsent(v.storeId, k -> new ArrayList<>()).add(v);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, List<State.Voucher>> e : byStore.entrySet()) {
                State.Store s = c.state.store(e.getKey());
                double sum = 0;
                for (State.Voucher v : e.getValue()) sum += v.amount;
                list.add(json("category_id", String.valueOf(categoryOf(c.state, s.id)), "store_id", s.id, "store_name", s.name,
                        "store_logo", s.logo, "available_amount", sum, "voucher_count", String.valueOf(e.getValue().size())));
            }
            return json("status", "success", "message", list.size() == 0 ? "No vouchers yet" : "",
                    "categories", categories(c.state, byStore.keySet(), true), "vouchers", list);
        });

        b.route("POST", "user/list-vouchers", c -> {
            State.User u = c.user();
            State.Store s = c.state.store((int) c.number("store_id"));
            if (s == null) return error("Store not found");
            JsonArray list = new JsonArray();
            for (State.Voucher v : u.vouchers) {
                if (v.storeId == s.id && v.amount > 0) {
                    list.add(json("voucher_id", v.id, "available_amount", v.amount, "reference_id", v.referenceId,
                            "voucher_end", v.voucherEnd));
                }
            }
            return json("status", "success", "message", "", "store", json("store_id", s.id, "store_name", s.name,
                    "store_logo", s.logo, "store_branch_id", s.branchId), "vouchers", list);
        });

        // The wallet: cashback earned by claims and payments, spent on payments, cashed out.
        b.route("POST", "user/znap-cash-details", c -> {
            State.User u = c.user();
            JsonArray earned = new JsonArray(), redeemed = new JsonArray(), cashedOut = new JsonArray();
            double in = 0, spent = 0, out = 0;
            for (State.Earning e : u.earnings) {
                earned.add(json("offer_type", e.offerType, "offer_type_label", LABELS.get(e.offerType),
                        "earned_cashback", e.amount, "reference_id", e.referenceId, "date", e.date));
                in += e.amount;
            }
            for (State.Transaction t : u.transactions) {
                if (t.znapcashEarned > 0) {
                    earned.add(json("offer_type", t.offerType, "offer_type_label", LABELS.get(t.offerType),
                            "earned_cashback", t.znapcashEarned, "reference_id", t.referenceId, "date", t.date));
                    in += t.znapcashEarned;
                }
                if (t.walletAmount > 0) {
                    redeemed.add(json("offer_type", t.offerType, "offer_type_label", LABELS.get(t.offerType),
                            "redeemed_cashback", t.walletAmount, "reference_id", t.referenceId, "date", t.date,
                            "store_name", c.state.store(t.storeId).name));
                    spent += t.walletAmount;
                }
            }
            for (int i = 0; i < u.withdrawals.size(); i++) {
                State.Withdrawal w = u.withdrawals.get(i);
                cashedOut.add(json("offer_type", "cashout", "offer_type_label", "Cashout (" + w.paymentMethod + ")",
                        "earned_cashback", w.amount, "reference_id", "CO-" + u.id + "-" + (i + 1), "date", w.date));
                out += w.amount;
            }
            return json("status", "success", "message", "", "cashback_info", json(
                    "available_znapcash", u.availableCashback, "total_znapcash", u.totalCashback,
                    "message", "Earned AED " + money(in) + ", redeemed AED " + money(spent) + ", cashed out AED " + money(out),
                    "expiry_message", ""),
                    "earned_list", earned, "redeemed_list", redeemed, "cashed_out_list", cashedOut);
        });

        b.route("POST", "user/store-cash", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            Set<Integer> stores = new LinkedHashSet<>();
            for (Map.Entry<String, Double> e : u.storeCash.entrySet()) {
                State.Store s = c.state.store(Integer.parseInt(e.getKey()));
                stores.add(s.id);
                list.add(json("store_id", s.id, "store_name", s.name, "store_logo", s.logo, "category_id", categoryOf(c.state, s.id),
                        "cashback", e.getValue()));
            }
            return json("status", "success", "message", list.size() == 0 ? "No store cash yet" : "",
                    "categories", categories(c.state, stores, false), "store_cash", list);
        });

        // Newest first.
        b.route("POST", "user/transactions/payment", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (int i = u.transactions.size() - 1; i >= 0; i--) list.add(transaction(c.state, u.transactions.get(i)));
            return json("status", "success", "message", "", "transactions", list);
        });

        b.route("POST", "user/transactions/detail", c -> {
            State.User u = c.user();
            if (!c.field("transaction_type").equals("payment")) return error("Unknown transaction type");
            State.Transaction t = transaction(u, c.field("transaction_id"), null);
            if (t == null) return error("Transaction not found");
            JsonObject o = transaction(c.state, t);
            o.addProperty("storecash_amount", t.storecashAmount);
            o.addProperty("voucher_amount", t.voucherAmount);
            o.addProperty("wallet_amount", t.walletAmount);
            o.addProperty("payment_amount", t.amount - t.storecashAmount - t.voucherAmount - t.walletAmount);
            if (t.znapcashEarned > 0) {
                o.addProperty("znapcash_label", "ZnapCash Earned");
                o.addProperty("znapcash_earned", "AED " + money(t.znapcashEarned));
            }
            if (t.storecashEarned > 0) {
                o.addProperty("storecash_label", "StoreCash Earned");
                o.addProperty("storecash_earned", "AED " + money(t.storecashEarned));
            }
            JsonArray one = new JsonArray();
            one.add(o);
            return json("status", "success", "message", "", "transactions", one);
        });

        // A support request about one of the user's transactions, kept with the other messages.
        b.route("POST", "user/payment_support", c -> {
            State.User u = c.user();
            if (transaction(u, null, c.field("reference_id")) == null) return error("Transaction not found");
            if (c.field("subject").isEmpty() || c.field("message").isEmpty()) {
                return error("Please fill your subject and message");
            }
            State.SupportMessage m = new State.SupportMessage();
            m.userId = u.id;
            m.mobile = u.mobile;
            m.referenceId = c.field("reference_id");
            m.subject = c.field("subject");
            m.message = c.field("message");
            c.state.supportMessages.add(m);
            return json("status", "success", "message",
                    "We received your request about " + m.referenceId + ". Our support team will contact you.");
        });

        b.route("POST", "user/store-likes", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (State.Like l : u.likes) {
                State.Store s = c.state.store(l.storeId);
                list.add(json("like_id", l.id, "store_id", s.id, "store_branch_id", s.branchId, "store_name", s.name,
                        "store_logo", s.logo));
            }
            return json("status", "success", "message", list.size() == 0 ? "No favourites yet" : "", "likes", list);
        });

        b.route("POST", "user/remove-like", c -> {
            State.User u = c.user();
            int id = (int) c.number("like_id");
            if (!u.likes.removeIf(l -> l.id == id)) return error("Favourite not found");
            return json("status", "success", "message", "Removed from favourites");
        });

        b.route("POST", "user/credit-cards/list", c -> {
            JsonArray list = new JsonArray();
            for (State.CreditCard card : c.user().creditCards) list.add(card(card));
            return json("status", "success", "message", "", "payment_token", list);
        });

        b.route("POST", "user/credit-cards/delete", c -> {
            State.User u = c.user();
            String token = c.field("token");
            if (!u.creditCards.removeIf(card -> card.token.equals(token))) return error("Card not found");
            return json("status", "success", "message", "Card removed");
        });
    }

    /** A card saved with the gateway, as the cards screen and the checkout read it. */
    static JsonObject card(State.CreditCard card) {
        return json("token", card.token, "card_brand", card.cardBrand, "first_4_digits", card.firstDigits,
                "last_4_digits", card.lastDigits, "customer_email", card.customerEmail, "customer_password", card.customerPassword);
    }

    /** Categories of these stores, in the seed's order; ids as text for the voucher screen. */
    private static JsonArray categories(State state, Set<Integer> storeIds, boolean idAsText) {
        JsonArray list = new JsonArray();
        for (State.Category k : state.storeCategories) {
            if (!Collections.disjoint(k.storeIds, storeIds)) {
                list.add(json("category_id", idAsText ? String.valueOf(k.id) : k.id, "category_name", k.name,
                        "category_logo", k.logo));
            }
        }
        return list;
    }

    private static int categoryOf(State state, int storeId) {
        for (State.Category k : state.storeCategories) if (k.storeIds.contains(storeId)) return k.id;
        return 0;
    }

    private static JsonObject transaction(State state, State.Transaction t) {
        State.Store s = state.store(t.storeId);
        return json("transaction_id", t.id, "reference_id", t.referenceId, "amount", t.amount, "date", t.date,
                "store_name", s.name, "store_logo", s.logo, "offer_type", t.offerType,
                "offer_type_label", LABELS.get(t.offerType));
    }

    /** The user's transaction with this id (or, when id is null, this reference). */
    private static State.Transaction transaction(State.User u, String id, String reference) {
        for (State.Transaction t : u.transactions) {
            if (id != null ? String.valueOf(t.id).equals(id) : t.referenceId.equals(reference)) return t;
        }
        return null;
    }
}
