// Stands in for the app's HTTP backend: stores, store detail, branches, store cash, products and cart.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

class StoreEndpoints {

    private static final String[] SECTIONS = {"receipt-upload", "znapay", "znap-voucher", "membership", "subscription"};

    static void register(LocalBackend b) {
        b.route("POST", "stores/categories", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (State.Category cat : c.state.storeCategories) {
                list.add(json("id", String.valueOf(cat.id), "store_name", cat.name, "image", cat.logo));
            }
            return json("status", "success", "categories", list);
        });

        // Stores of an offer type (all when none) and category (all when 0), nearest first: each with
        // its branch nearest to the posted position. A store with one offer type shows it as its type.
        b.route("POST", "stores/list", c -> {
            State.User u = c.user();
            double lat = c.number("latitude"), lng = c.number("longitude");
            String type = c.field("offer_type");
            int category = c.field("category_id").isEmpty() ? 0 : (int) c.number("category_id");
            State.Category cat = null;
            for (State.Category k : c.state.storeCategories) if (k.id == category) cat = k;
            List<JsonObject> found = new ArrayList<>();
            List<Double> distances = new ArrayList<>();
            for (State.Store s : c.state.stores) {
                if (!type.isEmpty() && !s.offerTypes.contains(type) || category > 0 && (cat == null || !cat.storeIds.contains(s.id))) continue;
                State.Branch near = null;
                double km = 0;
                for (State.Branch br : s.branches) {
                    double d = km(lat, lng, br.latitude, br.longitude);
                    if (near == null || d < km) {
                        near = br;
                        km = d;
                    }
                }
                if (near == null) continue;
                int at = 0;
                while (at < distances.size() && distances.get(at) <= km) at++;
                distances.add(at, km);
                found.add(at, json("store_id", s.id, "store_branch_id", near.id, "name", s.name, "logo", s.logo,
                        "city", near.city, "location", near.location, "latitude", String.valueOf(near.latitude),
                        "longitude", String.valueOf(near.longitude), "distance", String.format(Locale.US, "%.1f km", km),
                        "cashback", s.cashbackLabel,
                        "offer_type", !type.isEmpty() ? type : s.offerTypes.size() == 1 ? s.offerTypes.get(0) : "",
                        "offer_list", s.offerTypes, "store_page", c.backend.url(s.storePage), "rating", average(s.ratings, 0)));
            }
            return json("status", "success", "message", u.blocked ? "blocked" : "",
                    "heading_label", cat != null ? cat.name : heading(type), "stores", found);
        });

        // A store page. With an offer type only that section's offers are listed. A store of one branch
        // names it; with several the branch is 0, left for the user to pick or scan.
        b.route("POST", "stores/details-2", c -> {
            State.User u = c.user();
            State.Store s = store(c, 404);
            State.Branch main = s.branch(s.branchId);
            String only = c.field("offer_type");
            JsonObject offers = new JsonObject();
            JsonObject terms = new JsonObject();
            for (String section : SECTIONS) {
                JsonArray list = new JsonArray();
                for (State.StoreOffer o : s.offers) {
                    if (o.type.equals(section) && (only.isEmpty() || only.equals(section))) list.add(offer(o, u));
                }
                offers.add(section, list);
                if (!section.equals("receipt-upload")) {
                    terms.add(section, json("general-terms", s.generalTerms, "store-terms", s.storeTerms,
                            "validity", s.validityTerms));
                }
            }
            Set<String> times = new LinkedHashSet<>();
            for (State.StoreOffer o : s.offers) {
                if (o.type.equals("znapay")) {
                    times.add(o.fromTime);
                    times.add(o.toTime);
                }
            }
            double vouchers = PaymentEndpoints.vouchers(u, s.id);
            int cashCount = 0;
            for (State.Transaction t : u.transactions) if (t.storeId == s.id && t.storecashAmount + t.storecashEarned > 0) cashCount++;
            boolean liked = false;
            for (State.Like l : u.likes) liked |= l.storeId == s.id;
            State.Rating mine = rating(s, u);
            int comments = 0;
            for (State.Rating r : s.ratings) if (!r.comment.isEmpty()) comments++;
            return json("status", "success", "message", "", "id", s.id, "store_name", s.name, "logo", s.logo,
                    "location", main.location, "city", main.city, "address", main.location + ", " + main.city,
                    "latitude", String.valueOf(main.latitude), "longitude", String.valueOf(main.longitude),
                    "phone_number", main.phone, "description", s.description, "store_images", s.images,
                    "store_open", "yes", "share_message", s.shareMessage, "referral_code", u.referralCode,
                    "like", liked ? "yes" : "no", "rating", average(s.ratings, 0),
                    "user_rating", mine == null ? 0 : mine.rating, "rated", mine == null ? "no" : "yes",
                    "comments", String.valueOf(comments), "branch_count", String.valueOf(s.branches.size()),
                    "show_branch_count", "yes", "store_branch_id", String.valueOf(s.branches.size() == 1 ? main.id : 0),
                    "store_cash", u.storeCashAt(s.id), "store_cash_count", cashCount, "voucher_amount", vouchers,
                    "voucher_amount_message", String.format(Locale.US, "You have AED %.2f in vouchers to redeem here", vouchers),
                    "znapay_times", times, "how_to", json("znapay", s.howTo.get("znapay"),
                            "znap-voucher", s.howTo.get("znap-voucher"), "membership", s.howTo.get("membership"),
                            "subscription", s.howTo.get("subscription")),
                    "store_terms", terms, "offer_list", offers);
        });

        // Ratings that carry a comment, newest first.
        b.route("POST", "stores/get-comments", c -> {
            c.user();
            State.Store s = store(c, 404);
            List<JsonObject> list = new ArrayList<>();
            for (State.Rating r : s.ratings) {
                if (r.comment.isEmpty()) continue;
                State.User by = c.state.userById(r.userId);
                list.add(0, json("rating_id", String.valueOf(r.id), "rating", String.valueOf(r.rating),
                        "comment", r.comment, "date_added", r.date, "user_name", by == null ? "Znap user" : by.name));
            }
            return json("status", "success", "comments", list);
        });

        b.route("POST", "stores/like", c -> {
            State.User u = c.user();
            State.Store s = store(c, 404);
            String like = c.field("like");
            if (!like.equals("yes") && !like.equals("no")) throw new LocalBackend.Refusal(400, "like must be yes or no");
            u.likes.removeIf(l -> l.storeId == s.id);
            if (like.equals("yes")) {
                State.Like l = new State.Like();
                for (State.Like other : u.likes) l.id = Math.max(l.id, other.id);
                l.id++;
                l.storeId = s.id;
                u.likes.add(l);
            }
            return json("status", "success", "message", like.equals("yes") ? "Added to favourites" : "Removed from favourites",
                    "like", like);
        });

        // One rating (1 to 5 stars) per user and store; the comment may be left empty.
        b.route("POST", "stores/rate", c -> {
            State.User u = c.user();
            State.Store s = store(c, 200);
            int stars = (int) c.number("rating");
            if (stars < 1 || stars > 5) return error("Please choose from 1 to 5 stars");
            if (rating(s, u) != null) return error("You have already rated " + s.name);
            State.Rating r = new State.Rating();
            for (State.Store other : c.state.stores) for (State.Rating old : other.ratings) r.id = Math.max(r.id, old.id);
            r.id++;
            r.userId = u.id;
            r.branchId = c.field("store_branch_id").isEmpty() ? 0 : (int) c.number("store_branch_id");
            r.rating = stars;
            r.comment = c.field("comment");
            r.date = State.now();
            s.ratings.add(r);
            return json("status", "success", "message", "Thank you for rating " + s.name);
        });

        b.route("POST", "stores/branches", c -> {
            c.user();
            State.Store s = store(c, 200);
            JsonArray list = new JsonArray();
            for (State.Branch br : s.branches) {
                list.add(json("id", String.valueOf(br.id), "store_id", String.valueOf(s.id), "store_name", s.name,
                        "location", br.location, "city", br.city, "phone_number", br.phone,
                        "latitude", String.valueOf(br.latitude), "longitude", String.valueOf(br.longitude),
                        "rating", average(s.ratings, br.id), "logo", s.logo, "offer_list", s.offerTypes));
            }
            return json("status", "success", "message", "", "branches", list);
        });

        // The plus code read from a branch's QR code; from a store page it must be that store's.
        b.route("POST", "stores/check-branch", c -> {
            c.user();
            String code = c.field("plus_code");
            for (State.Store s : c.state.stores) {
                for (State.Branch br : s.branches) {
                    if (!br.plusCode.equalsIgnoreCase(code)) continue;
                    if (!c.field("store_id").isEmpty() && !c.field("store_id").equals(String.valueOf(s.id))) {
                        return error("This QR code belongs to " + s.name + " " + br.location);
                    }
                    return json("status", "success", "message", "", "store_id", String.valueOf(s.id),
                            "store_branch_id", String.valueOf(br.id));
                }
            }
            return error("This QR code is not a Znap store");
        });

        // The store cash the user's payments at the store used (redeemed) and earned, newest first.
        b.route("POST", "user/store-cash-details", c -> {
            State.User u = c.user();
            State.Store s = store(c, 200);
            List<JsonObject> all = new ArrayList<>(), earned = new ArrayList<>(), redeemed = new ArrayList<>();
            double total = 0;
            for (State.Transaction t : u.transactions) {
                if (t.storeId != s.id) continue;
                total += t.storecashEarned;
                for (double used : new double[]{t.storecashAmount, -t.storecashEarned}) {
                    if (used == 0) continue;
                    JsonObject row = json("date", t.date, "reference_id", t.referenceId, "offer_type", t.offerType,
                            "earned_cashback", Math.max(-used, 0), "redeemed_cashback", Math.max(used, 0),
                            "status", used > 0 ? "redeemed" : "earned", "store_name", s.name, "store_logo", s.logo);
                    all.add(0, row);
                    (used > 0 ? redeemed : earned).add(0, row);
                }
            }
            return json("status", "success", "message", "", "cashback_info", json("store_name", s.name,
                    "store_logo", s.logo, "message", "Use it at any " + s.name + " branch",
                    "total_available_cashback", u.storeCashAt(s.id), "total_store_cashback", total,
                    "expiry_message", "Store cash expires 12 months after it is earned"),
                    "all_list", all, "earned_list", earned, "redeemed_list", redeemed);
        });

        b.route("POST", "stores/products", c -> {
            State.User u = c.user();
            State.Store s = store(c, 200);
            JsonArray list = new JsonArray();
            for (State.StoreProduct p : s.products) {
                list.add(json("store_product_id", String.valueOf(p.id), "product_name", p.name, "product_image", p.image,
                        "product_price", p.price, "sale_price", p.salePrice, "brand_name", p.brand,
                        "category_name", p.category, "variation", p.variation, "offer_cashback", p.cashback,
                        "cart_status", line(c.state, u, p.id) != null));
            }
            return json("status", "success", "message", "", "products", list, "cart_count", c.state.cart(u).size());
        });

        // A cart holds one store's products, each once (its quantity is changed in the cart), at the sale price.
        b.route("POST", "stores/add-to-cart", c -> {
            State.User u = c.user();
            State.Store s = store(c, 200);
            State.Branch br = s.branch((int) c.number("store_branch_id"));
            State.StoreProduct p = null;
            for (State.StoreProduct each : s.products) if (String.valueOf(each.id).equals(c.field("store_product_id"))) p = each;
            if (br == null || p == null) return error("This product is not sold here");
            List<State.CartLine> cart = c.state.cart(u);
            if (!cart.isEmpty() && cart.get(0).storeId != s.id) {
                return error("Your cart holds products of " + c.state.store(cart.get(0).storeId).name
                        + ". Remove them to shop at " + s.name);
            }
            if (line(c.state, u, p.id) != null) return error(p.name + " is already in your cart");
            State.CartLine l = new State.CartLine();
            for (State.CartLine other : c.state.carts) l.id = Math.max(l.id, other.id);
            l.id++;
            l.userId = u.id;
            l.storeId = s.id;
            l.branchId = br.id;
            l.productId = p.id;
            l.price = p.salePrice;
            c.state.carts.add(l);
            return json("status", "success", "message", p.name + " added to your cart");
        });

        b.route("POST", "stores/get-cart", c -> {
            State.User u = c.user();
            JsonArray products = new JsonArray(), store = new JsonArray();
            for (State.CartLine l : c.state.cart(u)) {
                State.Store s = c.state.store(l.storeId);
                for (State.StoreProduct p : s.products) {
                    if (p.id != l.productId) continue;
                    products.add(json("cart_item_id", String.valueOf(l.id), "brand_name", p.brand, "variation", p.variation,
                            "product_name", p.name, "product_image", p.image, "product_price", p.price,
                            "sale_price", l.price, "quantity", l.quantity));
                }
                if (store.size() == 0) {
                    State.Branch br = s.branch(l.branchId);
                    store.add(json("store_id", String.valueOf(s.id), "store_branch_id", String.valueOf(br.id),
                            "store_city", br.city, "store_location", br.location, "store_logo", s.logo, "store_name", s.name));
                }
            }
            return json("status", "success", "message", products.size() == 0 ? "Your cart is empty" : "",
                    "products", products, "store", store);
        });

        b.route("POST", "stores/remove-cart-item", c -> {
            State.CartLine l = cartLine(c);
            if (l == null) return error("This item is not in your cart");
            c.state.carts.remove(l);
            return json("status", "success", "message", "Removed from your cart");
        });

        b.route("POST", "stores/update-quantity", c -> {
            State.CartLine l = cartLine(c);
            int quantity = (int) c.number("quantity");
            if (l == null) return error("This item is not in your cart");
            if (quantity < 1 || quantity > 10) return error("Choose from 1 to 10");
            l.quantity = quantity;
            return json("status", "success", "message", "Quantity updated");
        });
    }

    /** The store named by store_id; an unknown one is refused with this HTTP code (200: an error answer). */
    private static State.Store store(LocalBackend.Call c, int code) {
        State.Store s = c.field("store_id").matches("\\d+") ? c.state.store(Integer.parseInt(c.field("store_id"))) : null;
        if (s == null) throw new LocalBackend.Refusal(code, "Store not found");
        return s;
    }

    private static State.CartLine cartLine(LocalBackend.Call c) {
        State.User u = c.user();
        for (State.CartLine l : c.state.cart(u)) if (String.valueOf(l.id).equals(c.field("cart_item_id"))) return l;
        return null;
    }

    private static State.CartLine line(State state, State.User u, int productId) {
        for (State.CartLine l : state.cart(u)) if (l.productId == productId) return l;
        return null;
    }

    private static State.Rating rating(State.Store s, State.User u) {
        for (State.Rating r : s.ratings) if (r.userId == u.id) return r;
        return null;
    }

    /** Mean stars of the store's ratings (of one branch when branch > 0), one decimal, "0" when none. */
    private static String average(List<State.Rating> ratings, int branch) {
        int n = 0, sum = 0;
        for (State.Rating r : ratings) {
            if (branch > 0 && r.branchId != branch) continue;
            n++;
            sum += r.rating;
        }
        return n == 0 ? "0" : String.format(Locale.US, "%.1f", (double) sum / n);
    }

    private static JsonObject offer(State.StoreOffer o, State.User u) {
        JsonObject j = json("offer_id", o.id, "offer_type", o.type, "label", o.label, "cashback", num(o.cashback),
                "cashback_unit", o.cashbackUnit, "cashback_limit", num(o.cashbackLimit));
        switch (o.type) {
            case "receipt-upload":
                j.addProperty("claimed", o.claimedBy.contains(u.id));
                break;
            case "znapay": {
                LocalTime now = LocalTime.now(ZoneId.of("Asia/Dubai"));
                boolean valid = !now.isBefore(LocalTime.parse(o.fromTime)) && !now.isAfter(LocalTime.parse(o.toTime));
                j.addProperty("from_time", o.fromTime);
                j.addProperty("to_time", o.toTime);
                j.addProperty("time_label", o.fromTime.substring(0, 5) + " - " + o.toTime.substring(0, 5));
                j.addProperty("validity", valid);
                j.addProperty("validity_message", "Available from " + o.fromTime.substring(0, 5) + " to " + o.toTime.substring(0, 5));
                break;
            }
            case "znap-voucher":
                j.addProperty("voucher_amount", num(o.amount));
                break;
            case "membership":
                j.addProperty("membership_amount", (int) o.amount);
                j.addProperty("membership_label", o.label);
                break;
            case "subscription":
                j.addProperty("subscription_amount", num(o.amount));
                j.addProperty("subscription_validity", o.validity);
                break;
        }
        return j;
    }

    /** 5.0 as "5", 12.25 as "12.25". */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String heading(String type) {
        switch (type) {
            case "znapay": return "Pay Bill";
            case "znap-voucher": return "Buy Vouchers";
            case "buy-product": return "Buy Products";
            case "receipt-upload": return "Upload Bill";
            default: return "Stores";
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
