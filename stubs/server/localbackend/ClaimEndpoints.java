// Stands in for the app's HTTP backend: scan, video and quiz claims, and the quiz page and offer videos the
// app loads from it.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;
import static localbackend.LocalBackend.money;

class ClaimEndpoints {

    /** The steps shown before an offer of a type whose offer names none. */
    private static final String[][] HOW_TO = {
            {"scan", "Buy the product in any store", "Scan its barcode with Znap in the store", "Get the cash back in your Znap wallet"},
            {"video", "Watch the whole video", "Answer what it asks, if anything", "Get the cash back or a place in the lucky draw"},
            {"quiz", "Start the quiz", "Answer every question right", "Get the cash back or a place in the lucky draw"}};

    static void register(LocalBackend b) {
        // The pop-up before a scan, video or quiz offer: how it works, terms, and what starts it.
        b.route("POST", "offers/meta", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Claim k = c.state.claims.get(o.id);
            if (k == null) return error("This offer has no scan, video or quiz");
            if (u.claimed.contains(o.id)) return error("You have already claimed this offer");
            String action = o.offerType.equals("video") ? videoUrl(c.backend, o.id) : k.quiz != null ? k.quiz.id : k.scanId;
            List<String> steps = o.howTo;
            for (String[] type : HOW_TO) if (steps.isEmpty() && type[0].equals(o.offerType)) steps = Arrays.asList(type).subList(1, 4);
            StringBuilder howTo = new StringBuilder();
            for (String step : steps) howTo.append("<li>").append(esc(step)).append("</li>");
            return json("status", "success", "message", "", "offer_id", String.valueOf(o.id), "offer_type", o.offerType,
                    "offer_subtype", o.offerSubtype, "cashback", money(o.cashback), "offer_action", action,
                    "action_key", k.actionKey, "action_value", k.actionValue, "action_result", k.actionResult,
                    "offer_type_howto", howTo.length() == 0 ? "" : "<ol>" + howTo + "</ol>", "offer_type_terms", o.terms);
        });

        // A scan offer's products and the user's scans so far; a timed product set starts counting here.
        // The app's presenter names the scan alone (scan_id), the offer pop-up also the offer.
        b.route("POST", "claim/scan/get", c -> {
            State.User u = c.user();
            for (java.util.Map.Entry<Integer, State.Claim> e : c.state.claims.entrySet()) {
                if (c.field("offer_id").isEmpty() && e.getValue().scanId.equals(c.field("scan_id"))) c.fields.put("offer_id", String.valueOf(e.getKey()));
            }
            State.Offer o = offer(c);
            State.Claim k = scanClaim(c, o);
            State.Progress p = c.state.progress(u, o.id);
            if (u.claimed.contains(o.id)) return error("You have already scanned this offer");
            if (p.expired) return error("The time to scan this offer is over");
            if (k.scanTime > 0 && p.started == 0) p.started = System.currentTimeMillis();
            JsonArray scanned = new JsonArray(), products = new JsonArray();
            for (State.Scan s : p.scans) scanned.add(json("product_id", s.productId));
            for (State.Product pr : k.products) {
                products.add(json("product_id", pr.id, "product_name", pr.name, "brand_name", pr.brand, "variation", pr.variation,
                        "product_image", pr.image, "product_description", pr.description, "barcode", pr.barcode));
            }
            long left = k.scanTime > 0 ? Math.max(0, k.scanTime - (System.currentTimeMillis() - p.started) / 1000) : 0;
            SimpleDateFormat gmt = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss", Locale.US);
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            return json("status", "success", "message", "", "scan_type", k.scanType, "no_of_times", String.valueOf(k.noOfTimes),
                    "items", String.valueOf(k.items), "frequency", String.valueOf(k.frequency), "frequency_meta", k.frequencyMeta,
                    "scan_time", String.valueOf(left), "last_update", p.scans.isEmpty() ? "" : gmt.format(new Date(last(p).time)),
                    "scanned_items", json("products", scanned), "product_info", products,
                    "action_key", k.actionKey, "action_value", k.actionValue, "action_result", k.actionResult);
        });

        // A matching scan: kept with the position; the last one the offer needs claims the reward.
        b.route("POST", "claim/scan/add-2", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Claim k = scanClaim(c, o);
            State.Product product = product(c, k);
            State.Scan scan = new State.Scan();
            scan.productId = product.id;
            scan.latitude = c.number("latitude");
            scan.longitude = c.number("longitude");
            scan.time = System.currentTimeMillis();
            State.Progress p = c.state.progress(u, o.id);
            if (u.claimed.contains(o.id)) return error("You have already scanned this offer");
            if (p.expired || k.scanTime > 0 && scan.time - p.started >= k.scanTime * 1000L) return error("The time to scan this offer is over");
            int needed = k.scanType.equals("single") ? 1 : k.scanType.equals("multiple") ? k.noOfTimes : k.items;
            if (k.scanType.equals("multiple") && !p.scans.isEmpty() && scan.time < last(p).time + window(k)) {
                return error("Scan again after " + k.frequency + " " + k.frequencyMeta);
            }
            for (State.Scan s : p.scans) {
                if (!k.scanType.equals("multiple") && s.productId == product.id) return error("This product is already scanned");
            }
            p.scans.add(scan);
            if (p.scans.size() < needed) return json("status", "success", "message", "Scan saved", "cashback", "0", "result", "");
            return reward(u, o, p);
        });

        // A wrong code: kept with the offer's progress.
        b.route("POST", "claim/scan/add-failed", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Product product = product(c, scanClaim(c, o));
            String wrong = c.field("incorrect_barcode");
            if (!c.field("correct_barcode").equals(product.barcode)) return error("correct_barcode is not the product's code");
            if (wrong.isEmpty() || wrong.equals(product.barcode)) return error("incorrect_barcode is not a wrong code");
            c.state.progress(u, o.id).wrongCodes.add(wrong);
            return json("status", "success", "message", "Wrong product scanned", "cashback", "0", "result", "");
        });

        // The app's countdown of a timed product set ended: over only when the server's time is up too.
        b.route("POST", "claim/scan/time-elapsed", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Claim k = c.state.claims.get(o.id);
            State.Progress p = c.state.progress(u, o.id);
            if (k == null || k.scanTime <= 0) return error("This offer has no time limit");
            if (u.claimed.contains(o.id)) return error("You have already scanned this offer");
            if (p.started == 0 || System.currentTimeMillis() - p.started < k.scanTime * 1000L) return error("There is time left to scan");
            p.expired = true;
            return json("status", "success", "message", "The time to scan this offer is over");
        });

        // The bell of the "time frame" dialog: a reminder when the next scan of a multiple scan offer is due.
        b.route("POST", "claim/scan/notification", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Claim k = scanClaim(c, o);
            State.Progress p = c.state.progress(u, o.id);
            if (!k.scanType.equals("multiple") || p.scans.isEmpty() || u.claimed.contains(o.id)) return error("No scan to remind of");
            p.remindAt = last(p).time + window(k);
            return json("status", "success", "message", "We will notify you when you can scan again");
        });

        // A video watched to its end (cashback "yes"), or the answer of the quiz after it ("yes" when right).
        b.route("POST", "claim/video-2", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            State.Claim k = c.state.claims.get(o.id);
            if (k == null || !o.offerType.equals("video")) return error("This offer has no video");
            if (u.claimed.contains(o.id)) return error("You have already watched this video");
            State.Progress p = c.state.progress(u, o.id);
            if (c.field("cashback").equalsIgnoreCase("yes") && (!k.actionKey.equals("quiz") || Boolean.TRUE.equals(p.quizPassed))) {
                return reward(u, o, p);
            }
            u.claimed.add(o.id);
            p.reward = "none";
            return json("status", "success", "message", "No cash back for this video", "cashback", "0", "result", "");
        });

        // The video was left before its end after DURATION seconds.
        b.route("POST", "claim/video/incomplete", c -> {
            State.User u = c.user();
            State.Offer o = offer(c);
            if (!o.offerType.equals("video")) return error("This offer has no video");
            c.state.progress(u, o.id).watched.add((int) c.number("duration"));
            return json("status", "success", "message", "Watch the whole video to earn", "cashback", "0", "result", "");
        });

        // The start page of a quiz offer's quiz (get) or of the quiz after a video (outcome).
        for (String path : new String[]{"claim/quiz/get", "claim/quiz/outcome"}) {
            b.route("POST", path, c -> {
                State.User u = c.user();
                State.Offer o = offer(c);
                State.Claim k = c.state.claims.get(o.id);
                c.number("latitude");
                c.number("longitude");
                if (k == null || k.quiz == null || !k.quiz.id.equals(c.field("quiz_id"))
                        || !o.offerType.equals(path.endsWith("outcome") ? "video" : "quiz")) return error("This offer has no such quiz");
                if (u.claimed.contains(o.id) || c.state.progress(u, o.id).quizPassed != null) return error("You have already taken this quiz");
                return json("status", "success", "message", "", "offer_id", String.valueOf(o.id), "quiz_id", k.quiz.id,
                        "image", k.quiz.image, "title", k.quiz.title, "description", k.quiz.description, "terms", k.quiz.terms);
            });
        }

        // The quiz page (the app's ApiConstants.quizUrl + qid, uid = the user's token, oid, outcome=yes after a video).
        b.route("GET", "/quiz", c -> {
            State.Quiz q = quiz(c);
            StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(q.title)).append("</h3>")
                    .append("<form method=\"post\" action=\"/quiz/answer\">");
            for (String f : new String[]{"qid", "uid", "oid", "outcome"}) {
                page.append("<input type=\"hidden\" name=\"").append(f).append("\" value=\"").append(esc(c.field(f))).append("\">");
            }
            for (int i = 0; i < q.questions.size(); i++) {
                page.append("<p>").append(i + 1).append(". ").append(esc(q.questions.get(i).text)).append("</p>");
                for (int j = 0; j < q.questions.get(i).options.size(); j++) {
                    page.append("<label><input type=\"radio\" name=\"q").append(i + 1).append("\" value=\"").append(j).append("\">")
                            .append(esc(q.questions.get(i).options.get(j))).append("</label>");
                }
            }
            return html(page.append("<button type=\"submit\">Submit</button></form></body></html>"));
        });

        // The quiz page's form: all right passes. A quiz offer is claimed here; after a video, claim/video-2 claims.
        // The answer page hands the outcome ("yes" or "no") to the app's JavaScript bridge.
        b.route("POST", "/quiz/answer", c -> {
            State.Quiz q = quiz(c);
            State.User u = c.state.userByToken(c.field("uid"));
            State.Offer o = c.state.offer(Integer.parseInt(c.field("oid")));
            State.Progress p = c.state.progress(u, o.id);
            if (p.quizPassed != null || u.claimed.contains(o.id)) return html(new StringBuilder("<p>You have already taken this quiz.</p>"));
            int right = 0;
            for (int i = 0; i < q.questions.size(); i++) {
                if (c.field("q" + (i + 1)).equals(String.valueOf(q.questions.get(i).answer))) right++;
            }
            p.quizPassed = right == q.questions.size();
            if (!c.field("outcome").equals("yes")) {
                if (p.quizPassed) {
                    reward(u, o, p);
                } else {
                    u.claimed.add(o.id);
                    p.reward = "none";
                }
            }
            return html(new StringBuilder("<p>").append(right).append(" of ").append(q.questions.size()).append(" right.</p><script>Android.showToast(\"")
                    .append(p.quizPassed ? "yes" : "no").append("\")</script>"));
        });

        // The offer videos: a placeholder MP4 of the video's length (a movie header, no picture).
        for (java.util.Map.Entry<Integer, State.Claim> e : b.state.claims.entrySet()) {
            State.Offer o = b.state.offer(e.getKey());
            if (o == null || !o.offerType.equals("video")) continue;
            byte[] mp4 = mp4(e.getValue().videoSeconds);
            b.route("GET", "/videos/" + o.id + ".mp4", c -> new LocalBackend.Page("video/mp4", mp4));
        }
    }

    static String videoUrl(LocalBackend b, int offerId) {
        return b.baseUrl().replace(LocalBackend.PREFIX, "/videos/") + offerId + ".mp4";
    }

    /** The claim is over: the offer is claimed, and cashback credited or a place in the lucky draw taken. */
    private static JsonObject reward(State.User u, State.Offer o, State.Progress p) {
        u.claimed.add(o.id);
        boolean draw = o.luckyDraw.equals("yes");
        p.reward = draw ? "lucky_draw" : "cashback";
        if (!draw) {
            u.availableCashback += o.cashback;
            u.totalCashback += o.cashback;
        }
        String prize = o.label.isEmpty() ? "AED " + money(o.cashback) : o.label;
        return json("status", "success", "cashback", money(o.cashback), "result", p.reward, "message", draw
                ? "Congratulations, you are added to the lucky draw for a chance to win " + prize + ". Good luck."
                : "AED " + money(o.cashback) + " cash back has been credited to your Znap wallet");
    }

    static State.Offer offer(LocalBackend.Call c) {
        State.Offer o = c.field("offer_id").matches("\\d+") ? c.state.offer(Integer.parseInt(c.field("offer_id"))) : null;
        if (o == null) throw new LocalBackend.Refusal(404, "No offer " + c.field("offer_id"));
        return o;
    }

    /** The scan claim of the offer; scan_id, when sent, must be the offer's. */
    private static State.Claim scanClaim(LocalBackend.Call c, State.Offer o) {
        State.Claim k = c.state.claims.get(o.id);
        if (k == null || !o.offerType.equals("scan")) throw new LocalBackend.Refusal(404, "Offer " + o.id + " has no scan");
        if (c.fields.containsKey("scan_id") && !c.field("scan_id").equals(k.scanId)) {
            throw new LocalBackend.Refusal(404, "Offer " + o.id + " has no scan " + c.field("scan_id"));
        }
        return k;
    }

    private static State.Product product(LocalBackend.Call c, State.Claim k) {
        for (State.Product p : k.products) if (String.valueOf(p.id).equals(c.field("product_id"))) return p;
        throw new LocalBackend.Refusal(404, "The offer has no product " + c.field("product_id"));
    }

    private static State.Quiz quiz(LocalBackend.Call c) {
        State.Offer o = c.field("oid").matches("\\d+") ? c.state.offer(Integer.parseInt(c.field("oid"))) : null;
        State.Claim k = o == null ? null : c.state.claims.get(o.id);
        if (k == null || k.quiz == null || !k.quiz.id.equals(c.field("qid")) || c.state.userByToken(c.field("uid")) == null) {
            throw new LocalBackend.Refusal(404, "No such quiz");
        }
        return k.quiz;
    }

    private static State.Scan last(State.Progress p) {
        return p.scans.get(p.scans.size() - 1);
    }

    /** The time between two scans of a multiple scan offer, in ms. */
    private static long window(State.Claim k) {
        long unit = k.frequencyMeta.equals("minute") ? 60 : k.frequencyMeta.equals("hour") ? 3600 : k.frequencyMeta.equals("day") ? 86400 : 1;
        return k.frequency * unit * 1000;
    }

    static LocalBackend.Page html(StringBuilder page) {
        return new LocalBackend.Page("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An MP4 file: its type and a movie header of this length (timescale 1000), without tracks. */
    private static byte[] mp4(int seconds) {
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000)
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10])
                .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
                .put(new byte[24]).putInt(1);
        ByteBuffer file = ByteBuffer.allocate(24 + 8 + 108);
        file.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        file.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array());
        return file.array();
    }
}
