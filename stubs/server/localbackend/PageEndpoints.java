// Stands in for the app's HTTP backend: the web pages the app opens besides the quiz: a user's history,
// help, a brochure, the home's information and specials pages and a store's own page, whose forms' answer pages call
// the app's JavaScript bridges.
package localbackend;

import java.util.Map;

import static localbackend.ClaimEndpoints.esc;
import static localbackend.ClaimEndpoints.html;
import static localbackend.LocalBackend.money;

class PageEndpoints {

    static void register(LocalBackend b) {
        // The history page (the app's ApiConstants.historyUrl + the user's token): the user's claims and payments.
        b.route("GET", "/history", c -> {
            State.User u = user(c);
            StringBuilder page = new StringBuilder("<html><body><h3>History</h3><h4>Claims</h4>");
            for (State.Progress p : u.claims) {
                State.Offer o = c.state.offer(p.offerId);
                String outcome = p.reward == null ? (p.scans.isEmpty() ? "started" : p.scans.size() + " scanned")
                        : p.reward.equals("cashback") ? "AED " + money(o.cashback) + " cash back"
                        : p.reward.equals("lucky_draw") ? "in the lucky draw" : "no cash back";
                line(page, o.productName + " " + o.variation + " (" + o.offerType + "): " + outcome);
            }
            for (State.Receipt r : u.receipts) line(page, "Bill of " + r.date + " (" + r.items.size() + " offers): " + r.status);
            for (State.Earning e : u.earnings) {
                line(page, "AED " + money(e.amount) + " cash back for " + e.offerType + ", " + e.date + " (" + e.referenceId + ")");
            }
            page.append("<h4>Payments</h4>");
            for (State.Transaction t : u.transactions) {
                line(page, c.state.store(t.storeId).name + ", " + t.offerType + ": AED " + money(t.amount) + " paid, " + t.date
                        + " (" + t.referenceId + ")");
            }
            for (State.Payment p : c.state.payments) {
                if (p.userId != u.id || p.status.equals("initiated") || p.status.equals("paid")) continue;
                line(page, c.state.store(p.storeId).name + ", " + PaymentEndpoints.type(p) + ": AED " + money(p.amount) + " "
                        + p.status + " (" + p.referenceId + ")");
            }
            return html(page.append("</body></html>"));
        });

        // The help page (HelpFragment.helpUrl + the user's token).
        b.route("GET", "/help", c -> {
            State.User u = user(c);
            StringBuilder page = new StringBuilder("<html><body><h3>Help</h3>");
            line(page, "Hi " + u.name + ", how can we help?");
            page.append("<h4>Cash back</h4>");
            line(page, "Scan a product's barcode in the store, watch an offer's video or answer its quiz, or upload your bill:"
                    + " the cash back goes to your Znap wallet.");
            page.append("<h4>Stores</h4>");
            line(page, "Pay a store's bill, buy its vouchers or subscriptions with Znap and earn cash rewards.");
            page.append("<h4>Friends</h4>");
            line(page, "Refer a friend with your code " + u.referralCode + ": you get AED " + c.state.settings.referral.amount
                    + " when they claim.");
            line(page, "Still stuck? Write to us under Contact Us.");
            return html(page.append("</body></html>"));
        });

        // A brochure (ApiConstants.brochureWebUrl + its id): its title, store and pages.
        b.route("GET", "/brochure", c -> {
            State.Brochure br = null;
            for (State.Brochure each : c.state.brochures) if (String.valueOf(each.id).equals(c.field("id"))) br = each;
            if (br == null) throw new LocalBackend.Refusal(404, "No such brochure");
            StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(br.name)).append("</h3>");
            line(page, c.state.store(br.storeId).name + ", " + br.pages + " pages");
            for (int i = 1; i <= br.pages; i++) {
                page.append("<img src=\"").append(esc(br.coverImage)).append("\" alt=\"Page ").append(i).append("\">");
            }
            return html(page.append("</body></html>"));
        });

        // An information page of home (home.information[].url): its text; read, or off to the store it names.
        b.route("GET", "/information", c -> {
            Map<String, String> info = information(c);
            State.Store store = c.state.store(Integer.parseInt(info.get("store_id")));
            StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(info.get("title"))).append("</h3>");
            line(page, info.get("text"));
            page.append("<form method=\"post\" action=\"/information/answer\">")
                    .append("<input type=\"hidden\" name=\"id\" value=\"").append(esc(info.get("id"))).append("\">")
                    .append("<button type=\"submit\" name=\"next\" value=\"done\">Got it</button>")
                    .append("<button type=\"submit\" name=\"next\" value=\"store\">Try it at ").append(esc(store.name))
                    .append("</button></form>");
            return html(page.append("</body></html>"));
        });

        // Its form: "done" hands the app returnApp("complete"), "store" openStore with the store and its first offer type.
        b.route("POST", "/information/answer", c -> {
            Map<String, String> info = information(c);
            State.Store store = c.state.store(Integer.parseInt(info.get("store_id")));
            String call = c.field("next").equals("store")
                    ? "Android.openStore('" + LocalBackend.json("store_id", String.valueOf(store.id), "offer_type", store.offerTypes.get(0)) + "')"
                    : "Android.returnApp('complete')";
            return html(new StringBuilder("<p>Thank you.</p><script>").append(call).append("</script>"));
        });

        // The specials page (home.specials.link): every store's subscriptions.
        b.route("GET", "/specials", c -> {
            StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(c.state.home.specials.get("title"))).append("</h3>");
            page.append("<form method=\"post\" action=\"/subscribe\">");
            for (State.Store s : c.state.stores) subscriptions(page, s);
            return html(page.append("<button type=\"submit\">Subscribe</button></form></body></html>"));
        });

        // A store's own page (its store_page, e.g. "/store-page?store_id=5"): what it is and its subscriptions.
        b.route("GET", "/store-page", c -> {
            State.Store s = c.field("store_id").matches("\\d+") ? c.state.store(Integer.parseInt(c.field("store_id"))) : null;
            if (s == null) throw new LocalBackend.Refusal(404, "No such store");
            StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(s.name)).append("</h3>").append(s.description);
            page.append("<form method=\"post\" action=\"/subscribe\">");
            subscriptions(page, s);
            return html(page.append("<button type=\"submit\">Subscribe</button></form></body></html>"));
        });

        // The subscription chosen (field offer): its store, offer and price go to the app's Subscription bridge.
        b.route("POST", "/subscribe", c -> {
            for (State.Store s : c.state.stores) {
                for (State.StoreOffer o : s.offers) {
                    if (!o.type.equals("subscription") || !String.valueOf(o.id).equals(c.field("offer"))) continue;
                    return html(new StringBuilder("<p>").append(esc(o.label)).append("</p><script>Subscription.showMessage('")
                            .append(LocalBackend.json("store_id", String.valueOf(s.id), "offer_id", String.valueOf(o.id), "amount", money(o.amount)))
                            .append("')</script>"));
                }
            }
            return html(new StringBuilder("<p>Choose a subscription.</p>"));
        });
    }

    /** The user whose token the page's uid holds. */
    private static State.User user(LocalBackend.Call c) {
        State.User u = c.state.userByToken(c.field("uid"));
        if (u == null) throw new LocalBackend.Refusal(404, "No such user");
        return u;
    }

    private static Map<String, String> information(LocalBackend.Call c) {
        for (Map<String, String> info : c.state.home.information) if (info.get("id").equals(c.field("id"))) return info;
        throw new LocalBackend.Refusal(404, "No such information page");
    }

    /** The store's subscriptions as choices of the field offer. */
    private static void subscriptions(StringBuilder page, State.Store s) {
        for (State.StoreOffer o : s.offers) {
            if (!o.type.equals("subscription")) continue;
            page.append("<p><label><input type=\"radio\" name=\"offer\" value=\"").append(o.id).append("\">").append(esc(s.name))
                    .append(": ").append(esc(o.label)).append(", AED ").append(money(o.amount)).append(" ").append(esc(o.validity))
                    .append("</label></p>");
        }
    }

    private static void line(StringBuilder page, String text) {
        page.append("<p>").append(esc(text)).append("</p>");
    }
}
