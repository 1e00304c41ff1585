// Stands in for the app's HTTP backend: the onboarding/help screens' call, the home page sections and
// the cashback list and its count.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static localbackend.LocalBackend.json;

class HomeEndpoints {

    static void register(LocalBackend b) {
        // The app reads only the status (its pages are built in). Shown before sign-in: the header
        // carries no valid token yet, so none is asked for.
        b.route("POST", "user/onboard-screens", c -> json("status", "success", "message", ""));

        b.route("POST", "user/help-screens", c -> {
            c.user();
            return json("status", "success", "message", "");
        });

        b.route("POST", "offers/cashback-list/count", c -> {
            State.User u = c.user();
            return json("status", "success", "message", "", "count", u.cashbackList.size());
        });

        // The user's cashback list for this week's offers (Thursday to Wednesday, Dubai time): the
        // open list is one redemption per user, each offer in it one redemption info.
        b.route("POST", "offers/cashback-list/get", c -> {
            State.User u = c.user();
            JsonArray offers = new JsonArray();
            for (State.CashbackItem item : u.cashbackList) {
                State.Offer o = c.state.offer(item.offerId);
                if (o == null) continue;
                State.Brand brand = c.state.brand(o.brandId);
                offers.add(json("offer_id", o.id, "redemptioninfo_id", o.id, "brand", brand == null ? "" : brand.name,
                        "product", o.productName, "variation", o.variation, "cashback", o.cashback,
                        "primary_image", o.image, "quantity", item.quantity, "stock", o.stock,
                        "user_limit", String.valueOf(o.perUserLimit), "expiry_date", weekEnd()));
            }
            return json("status", "success", "message", offers.size() == 0 ? "Your cashback list is empty" : "",
                    "redemption_id", u.id, "offers", offers);
        });

        // The home page: seed layout (banners, rows of offer/store/brand ids) filled from the
        // current offers, stores, brands and the user's balance.
        b.route("POST", "offers/home-section", c -> {
            State.User u = c.user();
            State s = c.state;
            State.Home h = s.home;
            JsonArray rows = new JsonArray();
            for (State.Section sec : h.sections) {
                boolean stores = sec.displayType.equals("store"), brands = sec.displayType.equals("brand");
                JsonArray items = new JsonArray();
                for (int id : sec.items) add(items, stores ? store(c.backend, id, "offer_list") : brands ? brand(s, id) : offer(s, id));
                rows.add(json("home_offer_id", sec.id, "title", sec.title, "display_type", sec.displayType,
                        "section_type", sec.sectionType, "background", sec.background, "image", sec.image,
                        stores ? "stores_list" : brands ? "brands_list" : "offers_list", items));
            }
            JsonArray brands = new JsonArray();
            for (int id : h.trendingBrands) add(brands, brand(s, id));
            JsonArray stores = new JsonArray();
            for (int id : h.trendingStores) add(stores, store(c.backend, id, "offer_type"));
            List<Map<String, String>> information = new ArrayList<>();
            for (Map<String, String> i : h.information) information.add(page(c.backend, i, "url"));
            return json("status", "success", "message", "", "sections", json(
                    "information", information,
                    "specials", page(c.backend, h.specials, "link"),
                    "profile", json("user_name", u.name, "available_cashback", u.availableCashback),
                    "banners", json("top_banners", h.banners.top, "bottom_banners", h.banners.bottom,
                            "ad_banners", h.banners.ad),
                    "home-offers", rows,
                    "trending", json("brands", brands, "stores", stores)));
        });
    }

    /** The entry with its page address (under key) resolved against the backend's base. */
    private static Map<String, String> page(LocalBackend b, Map<String, String> entry, String key) {
        Map<String, String> page = new LinkedHashMap<>(entry);
        page.put(key, b.url(entry.get(key)));
        return page;
    }

    /** End of the offer week: the coming Wednesday 23:59:59 in Dubai, as the cashback list parses it. */
    static String weekEnd() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Dubai"));
        ZonedDateTime end = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)).with(LocalTime.of(23, 59, 59));
        return DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'xxx", Locale.US).format(end);
    }

    /** Adds the item unless its id names nothing. */
    static void add(JsonArray list, JsonObject item) {
        if (item != null) list.add(item);
    }

    private static JsonObject offer(State s, int id) {
        State.Offer o = s.offer(id);
        if (o == null) return null;
        State.Brand brand = s.brand(o.brandId);
        return json("offer_id", o.id, "product_name", o.productName, "brand_name", brand == null ? "" : brand.name,
                "variation", o.variation, "cashback", o.cashback, "image", o.image, "offer_type", o.offerType,
                "offer_subtype", o.offerSubtype, "lucky_draw", o.luckyDraw);
    }

    /** Offer count and summed cashback come from the brand's current offers. */
    static JsonObject brand(State s, int id) {
        State.Brand brand = s.brand(id);
        if (brand == null) return null;
        int count = 0;
        double total = 0;
        for (State.Offer o : s.offers) {
            if (o.brandId == id) {
                count++;
                total += o.cashback;
            }
        }
        return json("brand_id", brand.id, "brand_name", brand.name, "brand_image", brand.image,
                "offer_count", count, "total_cashback", total);
    }

    /** Home rows name the offer-type list "offer_list", trending stores "offer_type". */
    static JsonObject store(LocalBackend b, int id, String typesKey) {
        State.Store st = b.state.store(id);
        if (st == null) return null;
        return json("store_id", st.id, "store_name", st.name, "logo", st.logo, "cashback", st.cashback,
                "cashback_label", st.cashbackLabel, "store_branch_id", st.branchId, "store_page", b.url(st.storePage),
                typesKey, st.offerTypes);
    }
}
