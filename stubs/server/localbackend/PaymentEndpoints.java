// Stands in for the app's HTTP backend: store payments. stores/pay-meta gives the checkout's figures
// and a reference, stores/pay records how the bill is split (ZnapCash wallet, StoreCash, store voucher, card or
// cash), stores/pay-update settles it (debits the balances, credits the cash reward) or records the decline,
// stores/pay-check tells whether the store's till took the cash; promo codes, gift cards, the billing address.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;
import static localbackend.LocalBackend.money;

class PaymentEndpoints {

    private static final double CENT = 0.006; // the app rounds each share to cents

    static void register(LocalBackend b) {
        // offer_type: "znapay" (a bill), "voucher" (a voucher, membership or subscription of the store detail),
        // "subscription" (from a store's page), "buy-product" (the cart) or "redeem-voucher" (offer_id 0).
        b.route("POST", "stores/pay-meta", c -> {
            State.User u = c.user();
            State.Store store = c.state.store(number(c, "store_id").intValue());
            State.StorePay rules = store == null ? null : rules(c.state, store.id);
            if (rules == null) return error("Store not found");
            String type = c.field("offer_type");
            State.StoreOffer offer = offer(store, type, c.field("offer_id"));
            if (offer == null && !type.equals("redeem-voucher")) return error("This offer is not available");
            State.Branch branch = store.branch(number(c, "store_branch_id").intValue());
            if (branch == null && number(c, "store_branch_id") > 0) return error("Branch not found");
            State.Payment p = new State.Payment();
            p.referenceId = String.format(Locale.US, "ZNP%06d", c.state.payments.size() + 1);
            p.userId = u.id;
            p.storeId = store.id;
            p.offerType = type;
            p.offer = offer;
            p.branchId = branch == null ? 0 : branch.id;
            if (branch == null) branch = store.branch(store.branchId);
            p.walletUse = type.equals("redeem-voucher") ? 100 : rules.walletUse;
            p.walletLimit = rules.walletLimit;
            c.state.payments.add(p);
            double storecashShare = offer == null ? 0 : rules.storecashShare;
            JsonArray cards = new JsonArray();
            for (State.CreditCard card : u.creditCards) cards.add(ProfileEndpoints.card(card));
            String[] names = u.name.split(" ", 2);
            State.Address a = u.billingAddress == null ? new State.Address() : u.billingAddress;
            return json("status", "success", "message", "", "reference_id", p.referenceId,
                    "store_name", store.name, "store_logo", store.logo, "store_city", branch.city, "store_location", branch.location,
                    "wallet_amount", money(u.availableCashback), "wallet_use", money(p.walletUse),
                    "wallet_limit", money(p.walletLimit),
                    "wallet_label", String.format(Locale.US, "ZnapCash pays up to %.0f%% of the bill, at most AED %.2f",
                            p.walletUse, p.walletLimit),
                    "store_cash", u.storeCashAt(store.id), "voucher_amount", money(vouchers(u, store.id)),
                    "user_voucher_id", vouchers(u, store.id) > 0 ? "UV" + u.id + "-" + store.id : "",
                    "cashback", offer == null ? 0 : offer.cashback, "cashback_unit", offer == null ? "percent" : offer.cashbackUnit,
                    "cashback_limit", offer == null ? 0 : offer.cashbackLimit,
                    "storecash_share", storecashShare, "znapcash_share", offer == null ? 0 : 100 - storecashShare,
                    "minimum_bill", rules.minimumBill,
                    "minimum_bill_label", rules.minimumBill > 0
                            ? "Cash rewards on bills of AED " + money(rules.minimumBill) + " or more" : "",
                    "cashreward_label", "Cash Rewards on this payment",
                    "cashback_label", json("storecash", storecashShare > 0 ? "StoreCash to spend at " + store.name : "",
                            "znapcash", "ZnapCash to your wallet"),
                    "cash_info", json("title", "Cash rewards", "link", rules.infoLink, "message",
                            offer == null ? "Vouchers earn no cash rewards when redeemed"
                                    : String.format(Locale.US, "Earn %.0f%% back, up to AED %.2f, on what you pay by card or cash",
                                    offer.cashback, offer.cashbackLimit)),
                    "offer_warning", "", "payment_options", rules.paymentOptions,
                    "first_transaction", u.billingAddress == null, "payment_token", cards,
                    "customer", json("name", u.name, "first_name", names[0], "last_name", names.length > 1 ? names[1] : "",
                            "email", u.email, "phone", "+971" + u.mobile, "email_verified", u.emailVerified ? "yes" : "no",
                            "address", a.address, "city", a.city, "state", a.state),
                    "merchant", json("email", c.state.merchant.email, "secret_key", c.state.merchant.secretKey));
        });

        // The split: amount = wallet_amount + storecash_amount + voucher_amount + payment_amount (card or cash).
        b.route("POST", "stores/pay", c -> {
            State.User u = c.user();
            State.Payment p = payment(c, u);
            if (!p.status.equals("initiated") && !p.status.equals("pending")) return error("This payment is already " + p.status);
            if (number(c, "store_id").intValue() != p.storeId) return error("The store does not match the payment");
            double amount = number(c, "amount"), wallet = number(c, "wallet_amount"), storecash = number(c, "storecash_amount"),
                    voucher = number(c, "voucher_amount"), paid = number(c, "payment_amount");
            if (amount <= 0 || wallet < 0 || storecash < 0 || voucher < 0 || paid < 0) return error("Enter a valid amount");
            if (p.offer != null && p.offer.amount > 0 && Math.abs(amount - p.offer.amount) > CENT) {
                return error(p.offer.label + " costs AED " + money(p.offer.amount));
            }
            if (type(p).equals("buy-product") && Math.abs(amount - cartTotal(c.state, u, p.storeId)) > CENT) {
                return error("Your cart comes to AED " + money(cartTotal(c.state, u, p.storeId)));
            }
            if (Math.abs(wallet + storecash + voucher + paid - amount) > 2 * CENT) {
                return error("The payment does not add up to AED " + money(amount));
            }
            String refusal = balanceRefusal(c.state, u, p.storeId, amount, wallet, storecash, voucher, p);
            int promoId = number(c, "promocode_id").intValue();
            if (refusal == null && promoId > 0) refusal = promoRefusal(c.state, u, promo(c.state, promoId), p.storeId, type(p), amount);
            String gift = c.field("giftcard_id");
            State.GiftCard g = null;
            for (State.GiftCard each : c.state.giftCards) if (each.id.equals(gift) && each.userId == u.id) g = each;
            if (refusal == null && !gift.isEmpty() && (g == null || g.storeId != p.storeId)) refusal = "Gift card not found";
            if (refusal != null) return error(refusal);
            p.promoId = promoId;
            p.giftCardId = g == null ? null : g.id;
            p.amount = amount;
            p.wallet = wallet;
            p.storecash = storecash;
            p.voucher = voucher;
            p.paid = paid;
            p.status = "pending";
            return json("status", "success", "message", "Payment started", "payment_amount", money(paid),
                    "offer_type", type(p), "store_id", String.valueOf(p.storeId));
        });

        // status "approved" (the gateway or the store's till took payment_amount) settles the payment;
        // "denied" records the decline and changes no balance.
        b.route("POST", "stores/pay-update", c -> {
            State.User u = c.user();
            State.Payment p = payment(c, u);
            if (!p.status.equals("pending")) {
                return error(p.status.equals("initiated") ? "The payment was not started" : "This payment is already " + p.status);
            }
            p.transactionId = c.field("transaction_id");
            State.Store store = c.state.store(p.storeId);
            if (c.field("status").equals("denied")) {
                p.status = "declined";
                return answer(p, "Your payment of AED " + money(p.paid) + " was declined");
            }
            if (!c.field("status").equals("approved")) return error("Unknown payment status");
            String refusal = balanceRefusal(c.state, u, p.storeId, p.amount, p.wallet, p.storecash, p.voucher, p);
            if (refusal != null) return error(refusal);
            String key = String.valueOf(p.storeId);
            u.availableCashback = round(u.availableCashback - p.wallet);
            u.storeCash.put(key, round(u.storeCashAt(p.storeId) - p.storecash));
            double redeem = p.voucher;
            for (State.Voucher v : u.vouchers) {
                if (v.storeId != p.storeId) continue;
                double used = Math.min(v.amount, redeem);
                v.amount = round(v.amount - used);
                redeem = round(redeem - used);
            }
            double reward = 0;
            if (p.offer != null && p.amount >= rules(c.state, p.storeId).minimumBill - CENT) {
                reward = p.offer.cashbackUnit.equals("percent") ? p.paid * p.offer.cashback / 100 : p.offer.cashback;
                if (p.offer.cashbackLimit > 0) reward = Math.min(reward, p.offer.cashbackLimit);
            }
            p.storecashEarned = round(reward * rules(c.state, p.storeId).storecashShare / 100);
            p.znapcashEarned = round(reward - p.storecashEarned);
            State.PromoCode promo = promo(c.state, p.promoId);
            if (promo != null) {
                double base = promo.cashbackClass.equals("cashback") ? reward : p.paid;
                p.promocashEarned = round(Math.min(base * promo.cashback / 100, promo.cashbackLimit));
            }
            u.storeCash.put(key, round(u.storeCashAt(p.storeId) + p.storecashEarned));
            u.availableCashback = round(u.availableCashback + p.znapcashEarned + p.promocashEarned);
            u.totalCashback = round(u.totalCashback + p.znapcashEarned + p.promocashEarned);
            State.Transaction t = new State.Transaction();
            t.id = u.transactions.size() + 1;
            t.referenceId = p.referenceId;
            t.storeId = p.storeId;
            t.date = State.now();
            t.offerType = type(p);
            t.amount = p.amount;
            t.storecashAmount = p.storecash;
            t.voucherAmount = p.voucher;
            t.walletAmount = p.wallet;
            t.znapcashEarned = p.znapcashEarned;
            t.storecashEarned = p.storecashEarned;
            u.transactions.add(t);
            String message = "Paid AED " + money(p.amount) + " at " + store.name;
            if (p.giftCardId != null) {
                message = "Your gift voucher for " + store.name + " is on its way";
            } else if (type(p).equals("znap-voucher")) {
                State.Voucher v = new State.Voucher();
                v.id = u.vouchers.size() + 1;
                v.storeId = p.storeId;
                v.amount = p.offer.amount;
                v.referenceId = p.referenceId;
                Calendar end = Calendar.getInstance();
                end.add(Calendar.MONTH, 6);
                v.voucherEnd = new SimpleDateFormat("EEE, dd MMM yyyy 23:59:59", Locale.US).format(end.getTime());
                u.vouchers.add(v);
                message = p.offer.label + " added to your vouchers at " + store.name;
            } else if (type(p).equals("buy-product")) {
                c.state.carts.removeIf(l -> l.userId == u.id && l.storeId == p.storeId);
                message = "Your order of AED " + money(p.amount) + " at " + store.name + " is paid";
            } else if (p.offer != null && p.offer.amount > 0) {
                message = p.offer.label + " at " + store.name + " is active";
            }
            p.status = "paid";
            c.state.notify(u, "transactional", "payment", "Payment successful", message);
            return answer(p, message);
        });

        // The cash reward of a cart's checkout (buy-product): the store's order offer.
        b.route("POST", "stores/buy-info", c -> {
            c.user();
            State.Store store = c.state.store(number(c, "store_id").intValue());
            State.StoreOffer o = store == null ? null : offer(store, "buy-product", "");
            if (o == null) return error("This store takes no orders");
            JsonArray info = new JsonArray();
            info.add(json("offer_id", String.valueOf(o.id), "label", o.label, "cashback", o.cashback,
                    "cashback_limit", o.cashbackLimit, "cashback_unit", o.cashbackUnit, "voucher_amount", 0));
            return json("status", "success", "message", "", "buy_info", info);
        });

        b.route("POST", "stores/pay-check", c -> {
            State.Payment p = payment(c, c.user());
            if (p.status.equals("pending") && p.confirmedAtStore) return json("status", "success", "message", "Payment received at the store");
            if (!p.status.equals("pending")) return error("This payment is " + p.status);
            return error("The store has not received AED " + money(p.paid) + " yet. Pay at the counter with reference "
                    + p.referenceId.substring(3));
        });

        b.route("POST", "stores/promocode/list", c -> {
            State.User u = c.user();
            int storeId = number(c, "store_id").intValue();
            String type = c.field("offer_type").equals("voucher") ? "znap-voucher" : c.field("offer_type");
            JsonArray list = new JsonArray();
            for (State.PromoCode pc : c.state.promoCodes) {
                if (promoRefusal(c.state, u, pc, storeId, type, Double.MAX_VALUE) != null) continue;
                JsonArray terms = new JsonArray(), validity = new JsonArray();
                for (String t : pc.terms) terms.add(t);
                for (String v : pc.validity) validity.add(v);
                list.add(json("promocode", pc.code, "promocode_id", String.valueOf(pc.id), "promocode_label", pc.label,
                        "cashback", money(pc.cashback), "cashback_limit", money(pc.cashbackLimit),
                        "cashback_class", pc.cashbackClass, "promocode_message", pc.message, "terms", terms, "validity", validity));
            }
            return json("status", "success", "message", list.size() == 0 ? "No promo codes for this store" : "",
                    "promocode_list", list);
        });

        // A code that does not apply is refused with HTTP 400 and a message, which the app shows.
        b.route("POST", "stores/promocode/validate", c -> {
            State.User u = c.user();
            State.PromoCode found = null;
            for (State.PromoCode pc : c.state.promoCodes) if (pc.code.equalsIgnoreCase(c.field("promocode"))) found = pc;
            String refusal = promoRefusal(c.state, u, found, number(c, "store_id").intValue(), c.field("offer_type"),
                    number(c, "payment_amount"));
            if (refusal != null) throw new LocalBackend.Refusal(400, refusal);
            JsonArray data = new JsonArray();
            data.add(json("promocode_id", found.id, "cashback", found.cashback, "cashback_limit", found.cashbackLimit,
                    "cashback_unit", "percent", "message", found.message));
            return json("status", "success", "message", "Promo code applied", "promocode_data", data);
        });

        // A store voucher bought for someone else: the voucher goes to them once the payment is settled.
        b.route("POST", "stores/giftcard/add", c -> {
            State.User u = c.user();
            State.Store store = c.state.store(number(c, "store_id").intValue());
            State.StoreOffer offer = store == null ? null : offer(store, "voucher", c.field("store_offer_id"));
            if (offer == null || !offer.type.equals("znap-voucher")) return error("Gift cards are sold for store vouchers only");
            if (Math.abs(number(c, "amount") - offer.amount) > CENT) return error(offer.label + " costs AED " + money(offer.amount));
            if (c.field("name").isEmpty() || !c.field("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error("Enter the name and a valid e-mail of the receiver");
            }
            State.GiftCard g = new State.GiftCard();
            g.id = "GC" + (1001 + c.state.giftCards.size());
            g.userId = u.id;
            g.storeId = store.id;
            g.offerId = offer.id;
            g.amount = offer.amount;
            g.name = c.field("name");
            g.email = c.field("email");
            g.message = c.field("message");
            c.state.giftCards.add(g);
            return json("status", "success", "message", "Gift card created", "giftcard_id", g.id);
        });

        b.route("POST", "user/add-address", c -> {
            State.User u = c.user();
            if (!c.field("type").equals("billing")) return error("Unknown address type");
            if (c.field("address").isEmpty() || c.field("city").isEmpty() || c.field("state").isEmpty()) {
                return error("Complete all the fields");
            }
            State.Address a = new State.Address();
            a.address = c.field("address");
            a.city = c.field("city");
            a.state = c.field("state");
            a.country = c.field("country");
            a.pincode = c.field("pincode");
            u.billingAddress = a;
            return json("status", "success", "message", "Billing address saved", "results", new JsonArray());
        });
    }

    private static JsonObject answer(State.Payment p, String message) {
        return json("status", "success", "message", message, "offer_type", type(p), "store_id", String.valueOf(p.storeId),
                "payment_amount", money(p.amount), "redeemed_voucher_amount", money(p.voucher),
                "cashback", money(p.storecashEarned + p.znapcashEarned), "storecash", money(p.storecashEarned),
                "znapcash", money(p.znapcashEarned), "promocash", money(p.promocashEarned), "gift_card", p.giftCardId != null);
    }

    /** What a balance or rule forbids in this split, or null. */
    private static String balanceRefusal(State s, State.User u, int storeId, double amount, double wallet, double storecash,
                                         double voucher, State.Payment p) {
        if (wallet > u.availableCashback + CENT) return "Not enough ZnapCash: AED " + money(u.availableCashback) + " available";
        double cap = Math.min(amount * p.walletUse / 100, p.walletLimit);
        if (wallet > cap + CENT) return "ZnapCash can pay at most AED " + money(cap) + " of this bill";
        if (storecash > u.storeCashAt(storeId) + CENT) {
            return "Not enough StoreCash at " + s.store(storeId).name + ": AED " + money(u.storeCashAt(storeId));
        }
        if (voucher > vouchers(u, storeId) + CENT) return "Not enough voucher balance: AED " + money(vouchers(u, storeId));
        return null;
    }

    /** Why the code does not apply here, or null. */
    private static String promoRefusal(State s, State.User u, State.PromoCode pc, int storeId, String offerType, double amount) {
        if (pc == null) return "Invalid promo code";
        if (!pc.stores.isEmpty() && !pc.stores.contains(storeId)) return pc.code + " is not valid at this store";
        if (!pc.offerTypes.contains(offerType)) return pc.code + " is not valid for this payment";
        if (amount < pc.minimumAmount) return pc.code + " needs a bill of AED " + money(pc.minimumAmount) + " or more";
        for (State.Payment p : s.payments) {
            if (p.userId == u.id && p.promoId == pc.id && p.status.equals("paid")) return "You have already used " + pc.code;
        }
        return null;
    }

    /** The store's offer that the checkout names; a cart (buy-product) comes without an offer id. */
    private static State.StoreOffer offer(State.Store store, String type, String offerId) {
        for (State.StoreOffer o : store.offers) {
            boolean named = offerId.equals(String.valueOf(o.id));
            if (type.equals("voucher") && named && o.amount > 0) return o;
            if ((type.equals("znapay") || type.equals("subscription")) && named && o.type.equals(type)) return o;
            if (type.equals("buy-product") && o.type.equals(type) && (named || offerId.isEmpty())) return o;
        }
        return null;
    }

    /** The user's bought vouchers not yet redeemed at the store. */
    static double vouchers(State.User u, int storeId) {
        double sum = 0;
        for (State.Voucher v : u.vouchers) if (v.storeId == storeId) sum += v.amount;
        return round(sum);
    }

    private static double cartTotal(State s, State.User u, int storeId) {
        double sum = 0;
        for (State.CartLine l : s.cart(u)) if (l.storeId == storeId) sum += l.price * l.quantity;
        return round(sum);
    }

    private static State.PromoCode promo(State s, int id) {
        for (State.PromoCode pc : s.promoCodes) if (pc.id == id) return pc;
        return null;
    }

    private static State.StorePay rules(State s, int storeId) {
        for (State.StorePay r : s.storePay) if (r.storeId == storeId) return r;
        return null;
    }

    /** The caller's payment named by reference_id. */
    private static State.Payment payment(LocalBackend.Call c, State.User u) {
        for (State.Payment p : c.state.payments) {
            if (p.referenceId.equals(c.field("reference_id")) && p.userId == u.id) return p;
        }
        throw new LocalBackend.Refusal(404, "No payment with reference " + c.field("reference_id"));
    }

    static String type(State.Payment p) {
        return p.offer != null ? p.offer.type : p.offerType;
    }

    /** A numeric field; missing or empty is 0. */
    private static Double number(LocalBackend.Call c, String name) {
        return c.field(name).isEmpty() ? 0 : c.number(name);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
