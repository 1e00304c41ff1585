// Stands in for the app's HTTP backend: offers, brands, stores' offer pages, search, categories and notifications.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import static localbackend.HomeEndpoints.add;
import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

class OfferEndpoints {

    /** Offers per page of the offer lists. */
    static final int PAGE_SIZE = 6;

    static void register(LocalBackend b) {
        // The brands' page: banners, brand categories, trending brands and one row of brands per category.
        b.route("POST", "offers/brand-section", c -> {
            c.user();
            State s = c.state;
            JsonArray categories = new JsonArray(), rows = new JsonArray(), trending = new JsonArray();
            for (State.BrandCategory cat : s.brandCategories) {
                categories.add(json("category_id", cat.id, "category_name", cat.name, "category_image", cat.image,
                        "background_color", cat.backgroundColor, "offer_count", offers(s, o -> inCategory(s, o, cat.id)).size()));
                JsonArray brands = new JsonArray();
                for (int id : cat.brands) add(brands, HomeEndpoints.brand(s, id));
                rows.add(json("section_id", cat.id, "category_id", cat.id, "category_name", cat.name,
                        "category_image", cat.image, "background_color", cat.backgroundColor,
                        "background_image", cat.image, "brands_list", brands));
            }
            for (int id : s.brandPage.trending) add(trending, HomeEndpoints.brand(s, id));
            return json("status", "success", "message", "", "sections", json("banners", banners(s.brandPage),
                    "brand-categories", categories, "brands-offers", rows, "trending", json("brands", trending)));
        });

        // The stores' page: banners, store categories, trending stores and one row of stores per category.
        b.route("POST", "offers/store-section", c -> {
            c.user();
            State s = c.state;
            JsonArray categories = new JsonArray(), rows = new JsonArray(), trending = new JsonArray();
            for (State.Category cat : s.storeCategories) {
                categories.add(json("category_id", cat.id, "category_name", cat.name, "category_image", cat.logo));
                JsonArray stores = new JsonArray();
                for (int id : cat.storeIds) add(stores, HomeEndpoints.store(c.backend, id, "offer_list"));
                rows.add(json("section_id", cat.id, "category_name", cat.name, "image_name", cat.logo,
                        "background_image", cat.logo, "store_list", stores));
            }
            for (int id : s.storePage.trending) add(trending, HomeEndpoints.store(c.backend, id, "offer_type"));
            return json("status", "success", "message", "", "sections", json("banners", banners(s.storePage),
                    "store-categories", categories, "store-offers", rows, "trending", json("stores", trending)));
        });

        // The category strip of the all-brands grid; id 0 stands for all categories.
        b.route("POST", "offers/brand-categories", c -> {
            c.user();
            JsonArray list = new JsonArray();
            list.add(json("id", "0", "store_name", "All", "image", ""));
            for (State.BrandCategory cat : c.state.brandCategories) {
                list.add(json("id", String.valueOf(cat.id), "store_name", cat.name, "image", cat.image));
            }
            return json("status", "success", "categories", list);
        });

        // Brands with offers, of one category (category_id) and with offers of one offer_type
        // ("lucky-draw": lucky draw offers); empty values filter nothing.
        b.route("POST", "offers/brands", c -> {
            c.user();
            State s = c.state;
            Integer category = optionalId(c, "category_id");
            String type = c.field("offer_type");
            JsonArray list = new JsonArray();
            for (State.Brand brand : s.brands) {
                List<State.Offer> offers = offers(s, o -> o.brandId == brand.id && (category == null || inCategory(s, o, category))
                        && (type.isEmpty() || (type.equals("lucky-draw") ? o.luckyDraw.equals("yes") : o.offerType.equals(type))));
                if (!offers.isEmpty()) list.add(HomeEndpoints.brand(s, brand.id));
            }
            return json("status", "success", "message", "", "sections", json("brands_list", list));
        });

        // Offers of a brand (brand_id) or a category (category_id), a page at a time (page from 1).
        b.route("POST", "offers", c -> {
            State.User u = c.user();
            State s = c.state;
            Integer brand = optionalId(c, "brand_id"), category = optionalId(c, "category_id");
            String head = brand != null && s.brand(brand) != null ? s.brand(brand).name
                    : category != null && s.brandCategory(category) != null ? s.brandCategory(category).name : "";
            return page(c, u, head, offers(s, o -> (brand == null || o.brandId == brand)
                    && (category == null || inCategory(s, o, category))));
        });

        b.route("POST", "offers/lucky-draw", c -> page(c, c.user(), "Lucky Draw", offers(c.state, o -> o.luckyDraw.equals("yes"))));

        b.route("POST", "offers/scan", c -> page(c, c.user(), "Scan Offers", offers(c.state, o -> o.offerType.equals("scan"))));

        b.route("POST", "offers/detail", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            if (o == null) return error("Offer not found");
            State.Brand brand = c.state.brand(o.brandId);
            List<String> stores = new ArrayList<>();
            for (int id : o.stores) if (c.state.store(id) != null) stores.add(c.state.store(id).name);
            return json("status", "success", "message", "", "offer_id", o.id, "offer_type", o.offerType,
                    "brand", brand == null ? "" : brand.name, "product_name", o.productName, "variation", o.variation,
                    "cashback", o.cashback, "label", o.label, "primary_image", o.image, "secondary_image", o.image,
                    "per_user_limit", o.perUserLimit, "stock", o.stock, "expiry", HomeEndpoints.weekEnd(),
                    "description", o.description, "offer_type_terms", o.terms, "offer_terms", o.terms,
                    "how_to", o.howTo, "supermarkets", stores, "offer_action", String.valueOf(o.id),
                    "redemption_status", redeemed(u, o), "favorite_status", false);
        });

        // The video of a video offer, unless the user has already watched it (claimed).
        b.route("POST", "offers/video", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            if (o == null || !o.offerType.equals("video")) return error("This offer has no video");
            if (u.claimed.contains(o.id)) return error("You have already watched this video");
            return json("status", "success", "message", "", "video_url", ClaimEndpoints.videoUrl(c.backend, o.id));
        });

        b.route("POST", "offers/cashback-list/add", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            if (o == null) return error("Offer not found");
            if (item(u, o.id) != null) return error("Offer already in your cashback list");
            if (o.stock <= 0) return error("This offer is out of stock");
            State.CashbackItem item = new State.CashbackItem();
            item.offerId = o.id;
            u.cashbackList.add(item);
            return json("status", "success", "message", "Added in Cashback List");
        });

        // By offer_id, or by redemptioninfo_id (the cashback list names each entry by its offer id).
        b.route("DELETE", "offers/cashback-list/delete", c -> {
            State.User u = c.user();
            String id = c.field("offer_id").isEmpty() ? c.field("redemptioninfo_id") : c.field("offer_id");
            State.CashbackItem item = id.matches("\\d+") ? item(u, Integer.parseInt(id)) : null;
            if (item == null) return error("This offer is not in your cashback list");
            u.cashbackList.remove(item);
            return json("status", "success", "message", "Removed from Cashback List");
        });

        // One list for both search screens: "results" (brands and stores) and "products" (offers,
        // brands and categories).
        b.route("POST", "offers/search", c -> {
            c.user();
            State s = c.state;
            JsonArray results = new JsonArray(), products = new JsonArray();
            for (State.Brand brand : s.brands) {
                List<State.Offer> offers = offers(s, o -> o.brandId == brand.id);
                if (offers.isEmpty()) continue;
                double best = 0;
                for (State.Offer o : offers) best = Math.max(best, o.cashback);
                results.add(json("type", "brand", "action", brand.id, "title", brand.name, "image", brand.image,
                        "label", new String[]{offers.size() + " Offers"},
                        "sub_label", String.format(Locale.US, "Up to AED %.2f cashback", best)));
                products.add(json("type", "brand", "action", brand.id, "title", brand.name, "image", brand.image));
            }
            for (State.Store st : s.stores) {
                results.add(json("type", "store", "action", st.id, "title", st.name, "image", st.logo,
                        "label", new String[]{st.cashbackLabel}, "sub_label", String.join(", ", st.offerTypes)));
            }
            for (State.Offer o : s.offers) {
                products.add(json("type", "product", "action", o.id, "title", o.productName + " " + o.variation, "image", o.image));
            }
            for (State.BrandCategory cat : s.brandCategories) {
                products.add(json("type", "category", "action", cat.id, "title", cat.name, "image", cat.image));
            }
            return json("status", "success", "message", "", "results", results, "products", products);
        });

        // Offers most often in users' cashback lists or claimed.
        b.route("POST", "offers/popular-offers", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (State.Offer o : ranked(c.state, (u, o) -> (item(u, o.id) != null ? 1 : 0) + (u.claimed.contains(o.id) ? 1 : 0))) {
                State.Brand brand = c.state.brand(o.brandId);
                list.add(json("offer_id", o.id, "brand", brand == null ? "" : brand.name, "product_name", o.productName,
                        "variation", o.variation, "product_image", o.image));
            }
            return json("status", "success", "products", list);
        });

        // Offers most often chosen from the search suggestions.
        b.route("POST", "offers/popular-search", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (State.Offer o : ranked(c.state, (u, o) -> {
                int n = 0;
                for (State.Search q : c.state.searches) if (q.userId == u.id && q.type.equals("product") && q.action == o.id) n++;
                return n;
            })) {
                State.Brand brand = c.state.brand(o.brandId);
                list.add(json("offer_id", o.id, "brand", brand == null ? "" : brand.name, "product", o.productName,
                        "variation", o.variation, "image", o.image));
            }
            return json("status", "success", "offers", list);
        });

        // A chosen search suggestion: search_type product, brand or category, action its id.
        b.route("POST", "user/search/add", c -> {
            State.User u = c.user();
            String type = c.field("search_type");
            Integer id = optionalId(c, "action");
            boolean known = id != null && (type.equals("product") ? c.state.offer(id) != null
                    : type.equals("brand") ? c.state.brand(id) != null : type.equals("category") && c.state.brandCategory(id) != null);
            if (!known) return error("Unknown search " + type + " " + c.field("action"));
            State.Search q = new State.Search();
            q.userId = u.id;
            q.type = type;
            q.action = id;
            c.state.searches.add(q);
            return json("status", "success");
        });

        b.route("POST", "offers/categories", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (State.BrandCategory cat : c.state.brandCategories) {
                list.add(json("id", cat.id, "name", cat.name, "image", cat.image,
                        "offers", offers(c.state, o -> inCategory(c.state, o, cat.id)).size()));
            }
            return json("status", "success", "message", "", "categories", list);
        });

        // The stores' current brochures, end date as "EEE, dd MMM yyyy HH:mm:ss" in Dubai time.
        b.route("POST", "stores/brochures", c -> {
            c.user();
            return json("status", "success", "message", "", "brochures", brochures(c.state, 0));
        });
    }

    /** A page of offers as the offer grids read them; total_pages is a number as text. */
    private static JsonObject page(LocalBackend.Call c, State.User u, String head, List<State.Offer> offers) {
        int page = c.field("page").matches("\\d+") ? Math.max(1, Integer.parseInt(c.field("page"))) : 1;
        int pages = (offers.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(offers.size(), page * PAGE_SIZE); i++) {
            State.Offer o = offers.get(i);
            State.Brand brand = c.state.brand(o.brandId);
            boolean redeemed = redeemed(u, o);
            list.add(json("offer_id", o.id, "offer_type", o.offerType, "offer_subtype", o.offerSubtype,
                    "brand", brand == null ? "" : brand.name, "product_name", o.productName, "variation", o.variation,
                    "product_image", o.image, "cashback", o.cashback, "lucky_draw", o.luckyDraw, "label", o.label,
                    "promoted", o.promoted, "stock", o.stock, "expiry", HomeEndpoints.weekEnd(),
                    "offer_action", String.valueOf(o.id), "redemption_status", redeemed,
                    "claim", redeemed && o.luckyDraw.equals("yes"), "page", String.valueOf(page)));
        }
        return json("status", "success", "message", "", "head_label", head, "total_pages", String.valueOf(pages),
                "products", list);
    }

    /** Cashback and bill offers are done once in the cashback list; scan, video and quiz once claimed. */
    private static boolean redeemed(State.User u, State.Offer o) {
        return o.offerType.equals("cashback") || o.offerType.equals("bulk-offer") ? item(u, o.id) != null : u.claimed.contains(o.id);
    }

    private static State.CashbackItem item(State.User u, int offerId) {
        for (State.CashbackItem item : u.cashbackList) if (item.offerId == offerId) return item;
        return null;
    }

    private static State.Offer offer(LocalBackend.Call c) {
        Integer id = optionalId(c, "offer_id");
        return id == null ? null : c.state.offer(id);
    }

    /** The field as an id; null when empty. Anything else than a number is refused. */
    private static Integer optionalId(LocalBackend.Call c, String field) {
        return c.field(field).isEmpty() ? null : (int) c.number(field);
    }

    private static boolean inCategory(State s, State.Offer o, int category) {
        State.BrandCategory cat = s.brandCategory(category);
        return cat != null && cat.brands.contains(o.brandId);
    }

    private static List<State.Offer> offers(State s, Predicate<State.Offer> filter) {
        List<State.Offer> list = new ArrayList<>();
        for (State.Offer o : s.offers) if (filter.test(o)) list.add(o);
        return list;
    }

    /** Up to five offers by their count summed over all users, highest first; offers counted 0 are left out. */
    private static List<State.Offer> ranked(State s, java.util.function.ToIntBiFunction<State.User, State.Offer> count) {
        List<State.Offer> list = new ArrayList<>();
        java.util.Map<State.Offer, Integer> totals = new java.util.HashMap<>();
        for (State.Offer o : s.offers) {
            int n = 0;
            for (State.User u : s.users) n += count.applyAsInt(u, o);
            if (n > 0) {
                totals.put(o, n);
                list.add(o);
            }
        }
        list.sort((a, b) -> totals.get(b) - totals.get(a));
        return list.size() > 5 ? list.subList(0, 5) : list;
    }

    private static JsonObject banners(State.Page page) {
        return json("top_banners", page.banners.top, "bottom_banners", page.banners.bottom, "ad_banners", page.banners.ad);
    }

    /** The current brochures of the store (0: of every store), end date as "EEE, dd MMM yyyy HH:mm:ss" in Dubai time. */
    static JsonArray brochures(State s, int storeId) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        JsonArray list = new JsonArray();
        for (State.Brochure br : s.brochures) {
            State.Store st = s.store(br.storeId);
            if (st == null || br.endsInDays < 0 || (storeId != 0 && br.storeId != storeId)) continue;
            Calendar end = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dubai"));
            end.add(Calendar.DAY_OF_MONTH, br.endsInDays);
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            list.add(json("brochure_id", br.id, "brochure_name", br.name, "store_name", st.name,
                    "cover_image", br.coverImage, "no_of_pages", br.pages, "end_date", f.format(end.getTime())));
        }
        return list;
    }
}
