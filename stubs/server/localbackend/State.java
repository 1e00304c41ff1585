// Stands in for the app's HTTP backend: the in-memory state of the local server (users, OTPs,
// tokens, balances, notifications, home sections), seeded from one data file.
package localbackend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Everything the server knows. Field names map to the seed's snake_case keys. Guard with synchronized(state). */
public class State {

    public static final String SEED_PATH = "stubs/server/seed.json";
    public static final String SEED_PROPERTY = "znap.server.seed";
    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public Settings settings = new Settings();
    public List<User> users = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();
    public Home home = new Home();
    // Store payments: the gateway merchant account, each store's payment rules, promo codes;
    // payments by reference id and gift cards are made at run time.
    public Merchant merchant = new Merchant();
    public List<StorePay> storePay = new ArrayList<>();
    public List<PromoCode> promoCodes = new ArrayList<>();
    public transient List<Payment> payments = new ArrayList<>();
    public transient List<GiftCard> giftCards = new ArrayList<>();
    public List<Category> storeCategories = new ArrayList<>();

    /** Last OTP made per mobile (sign-in), token to user id, support messages. Not in the seed. */
    public transient Map<String, String> loginOtps = new LinkedHashMap<>();
    public transient Map<String, Integer> tokens = new LinkedHashMap<>();
    public transient List<SupportMessage> supportMessages = new ArrayList<>();
    public transient int uploads;
    private transient SecureRandom random = new SecureRandom();

    public static class Settings {
        public Otp otp = new Otp();
        public AppVersion appVersion = new AppVersion();
        public Referral referral = new Referral();
        public Popup popup;
        public boolean cobrandPopup;
    }

    public static class Otp {
        public int digits = 6;
        public String smsSender = "";
    }

    public static class AppVersion {
        public String latest = "";
        public String minimum = "";
        public String title = "";
        public String message = "";
    }

    public static class Referral {
        public String amount = "0";
        public boolean popup;
        public String image = "";
        public String heading = "";
        public String content1 = "";
        public String content2 = "";
        public String footer = "";
        // the referral page's share text ("###" stands for the link) and promotion
        public String shareMessage = "";
        public Promotion promotion;
    }

    public static class Popup {
        public String image;
        public String action;
        public String target;
        public String title;
        public String message;
    }

    public static class User {
        public int id;
        public String name;
        public String mobile;
        public String email;
        public boolean emailVerified;
        public String referralCode;
        public String referredBy;
        public double availableCashback;
        public double totalCashback;
        public Map<String, Double> storeCash = new LinkedHashMap<>();
        public String dob = "";
        public String gender = "";
        public String nationality = "";
        public boolean blocked;
        public boolean appRated;
        public boolean referralPopupSeen;
        public int initCount;
        public String photoUrl = "";
        public Picture picture;
        public String emailOtp;
        public List<CashbackItem> cashbackList = new ArrayList<>();
        public List<Notification> notifications = new ArrayList<>();
        public List<Withdrawal> withdrawals = new ArrayList<>();
        public List<PaymentMethod> paymentMethods = new ArrayList<>();
        // store payments: the billing address the gateway's card screen needs
        public Address billingAddress;
        // sign-up day (as the referral lists show it) and uploaded bills
        public String signupDate = State.now().substring(5, 16);
        public List<Receipt> receipts = new ArrayList<>();
        // profile menu
        public List<Voucher> vouchers = new ArrayList<>();
        public List<Like> likes = new ArrayList<>();
        public List<CreditCard> creditCards = new ArrayList<>();
        public List<Transaction> transactions = new ArrayList<>();
        public List<Earning> earnings = new ArrayList<>();
        /** Offers the user has claimed (scan, video, quiz): their buttons show them as done. */
        public List<Integer> claimed = new ArrayList<>();
        /** What the user did on scan, video and quiz offers. */
        public List<Progress> claims = new ArrayList<>();

        public boolean profileComplete() {
            return !dob.isEmpty() && !gender.isEmpty() && !nationality.isEmpty();
        }

        public double storeCashTotal() {
            double sum = 0;
            for (double v : storeCash.values()) sum += v;
            return sum;
        }

        /** The store cash held at one store; 0 when none. */
        public double storeCashAt(int storeId) {
            Double v = storeCash.get(String.valueOf(storeId));
            return v == null ? 0 : v;
        }

        public boolean hasUnread() {
            for (Notification n : notifications) if (!n.read) return true;
            return false;
        }
    }

    public static class Picture {
        public String contentType;
        public transient byte[] bytes;
    }

    public static class CashbackItem {
        public int offerId;
        public int quantity = 1;
    }

    public static class Notification {
        public int id;
        public String type;
        public String action;
        public String title;
        public String message;
        public String datetime;
        public boolean read;
    }

    /** A bill uploaded for the offers of the user's cashback list: its pictures wait for review. */
    public static class Receipt {
        public int id;
        public List<CashbackItem> items = new ArrayList<>();
        public List<Picture> pictures = new ArrayList<>();
        public String status = "pending";
        public String date;
    }

    /** A referral promotion: its reward once target friends made a claim. */
    public static class Promotion {
        public String image;
        public String content;
        public int target;
        public String barColor;
        public List<String> terms = new ArrayList<>();
    }

    public static class Withdrawal {
        public double amount;
        public String paymentMethod;
        public String date = now();
    }

    /** A cash-out account: payment_method "bank" (bank, account, name) or "paypal" (email). */
    public static class PaymentMethod {
        public int id;
        public String paymentMethod;
        public String bank;
        public String account;
        public String name;
        public String email;
    }

    public static class SupportMessage {
        public Integer userId;
        public String mobile;
        public String subject;
        public String message;
        public String referenceId;
    }

    public static class Brand {
        public int id;
        public String name;
        public String image;
    }

    public static class Store {
        public int id;
        public String name;
        public String logo;
        public int branchId;
        public double cashback;
        public String cashbackLabel;
        public List<String> offerTypes = new ArrayList<>();
        public String storePage = "";
        // Store pages, branches, offers and products.
        public String description = "";
        public List<String> images = new ArrayList<>();
        public String shareMessage = "";
        public List<String> generalTerms = new ArrayList<>();
        public List<String> storeTerms = new ArrayList<>();
        public List<String> validityTerms = new ArrayList<>();
        /** How-it-works video per offer type. */
        public Map<String, String> howTo = new LinkedHashMap<>();
        public List<Branch> branches = new ArrayList<>();
        public List<StoreOffer> offers = new ArrayList<>();
        public List<StoreProduct> products = new ArrayList<>();
        public List<Rating> ratings = new ArrayList<>();

        public Branch branch(int id) {
            for (Branch b : branches) if (b.id == id) return b;
            return null;
        }
    }

    // ---- profile menu ----

    /** A store category and the stores in it. */
    public static class Category {
        public int id;
        public String name;
        public String logo;
        public List<Integer> storeIds = new ArrayList<>();
    }

    /** A store voucher of the user: the amount left to spend at that store, until voucher_end. */
    public static class Voucher {
        public int id;
        public int storeId;
        public double amount;
        public String referenceId;
        public String voucherEnd;
    }

    /** A store the user liked. */
    public static class Like {
        public int id;
        public int storeId;
    }

    /** A card saved with the payment gateway: its token and what the app shows of it. */
    public static class CreditCard {
        public String token;
        public String cardBrand;
        public String firstDigits;
        public String lastDigits;
        public String customerEmail;
        public String customerPassword;
    }

    /**
     * A payment at a store (offer_type znapay, znap-voucher, redeem-voucher, membership or
     * subscription): the bill, the parts store cash, vouchers and the wallet (ZnapCash) covered,
     * and the cashback it earned. The rest was paid by card.
     */
    public static class Transaction {
        public int id;
        public String referenceId;
        public int storeId;
        public String date;
        public String offerType;
        public double amount;
        public double storecashAmount;
        public double voucherAmount;
        public double walletAmount;
        public double znapcashEarned;
        public double storecashEarned;
    }

    /** Cashback credited to the wallet for a claim (offer_type scan, receipt-upload, video, quiz, referral). */
    public static class Earning {
        public String offerType;
        public double amount;
        public String referenceId;
        public String date;
    }

    public static class Offer {
        public int id;
        public int brandId;
        public String productName;
        public String variation;
        public double cashback;
        public String image;
        public String offerType;
        public String offerSubtype = "";
        public String luckyDraw = "no";
        public int stock = 100;
        public int perUserLimit = 5;
        // offer pages: label of a lucky draw, detail texts, stores it is sold in (ids)
        public String label = "";
        public String promoted = "no";
        public String description = "";
        public String terms = "";
        public List<String> howTo = new ArrayList<>();
        public List<Integer> stores = new ArrayList<>();
    }

    public static class Home {
        public List<Map<String, String>> information = new ArrayList<>();
        public Map<String, String> specials = new LinkedHashMap<>();
        public Banners banners = new Banners();
        public List<Section> sections = new ArrayList<>();
        public List<Integer> trendingBrands = new ArrayList<>();
        public List<Integer> trendingStores = new ArrayList<>();
    }

    public static class Banners {
        public List<Map<String, String>> top = new ArrayList<>();
        public List<Map<String, String>> bottom = new ArrayList<>();
        public List<Map<String, String>> ad = new ArrayList<>();
    }

    /** A home-offers row: display_type "offer", "store" or "brand", items = ids of that kind. */
    public static class Section {
        public int id;
        public String title;
        public String displayType;
        public String sectionType;
        public String background;
        public String image;
        public List<Integer> items = new ArrayList<>();
    }

    // ---- store payments ----

    /** The app's account at the payment gateway (handed to the gateway's card screen and token call). */
    public static class Merchant {
        public String email;
        public String secretKey;
    }

    /** A store's payment rules: how the bill may be paid and how the cash reward is shared. */
    public static class StorePay {
        public int storeId;
        public List<String> paymentOptions = new ArrayList<>(); // "app" (card), "store" (cash at the till)
        public double walletUse;       // per cent of the bill that ZnapCash may pay
        public double walletLimit;     // AED, at most this much ZnapCash per bill
        public double storecashShare;  // per cent of the cash reward paid as StoreCash, the rest as ZnapCash
        public double minimumBill;     // AED, smaller bills earn no cash reward
        public String infoLink;
    }

    public static class PromoCode {
        public int id;
        public String code;
        public List<Integer> stores = new ArrayList<>(); // empty: every store
        public List<String> offerTypes = new ArrayList<>();
        public String label;
        public double cashback;        // per cent, of the amount paid ("payment") or of the cash reward ("cashback")
        public double cashbackLimit;
        public String cashbackClass = "payment";
        public String message;         // "@@@" stands for the amount
        public double minimumAmount;
        public List<String> terms = new ArrayList<>();
        public List<String> validity = new ArrayList<>();
    }

    public static class Address {
        public String address;
        public String city;
        public String state;
        public String country;
        public String pincode;
    }

    /** One payment, from stores/pay-meta (initiated) to stores/pay (pending) and stores/pay-update (paid or declined). */
    public static class Payment {
        public String referenceId;
        public int userId;
        public int storeId;
        public int branchId;
        public String offerType;
        public StoreOffer offer;
        public String status = "initiated";
        public double amount, wallet, storecash, voucher, paid;
        public double walletUse, walletLimit; // the store's ZnapCash rules when the payment began
        public int promoId;
        public String giftCardId;
        public boolean confirmedAtStore; // the store's till took the cash
        public String transactionId;
        public double storecashEarned, znapcashEarned, promocashEarned;
    }

    public static class GiftCard {
        public String id;
        public int userId;
        public int storeId;
        public int offerId;
        public double amount;
        public String name, email, message;
    }

    // ---- brand and store pages, brand categories, brochures, searches ----

    public List<BrandCategory> brandCategories = new ArrayList<>();
    public Page brandPage = new Page();
    public Page storePage = new Page();
    public List<Brochure> brochures = new ArrayList<>();
    public List<Search> searches = new ArrayList<>();

    /** A brand category; the offers of its brands are the category's offers. */
    public static class BrandCategory {
        public int id;
        public String name;
        public String image;
        public String backgroundColor;
        public List<Integer> brands = new ArrayList<>();
    }

    /** The brands' or the stores' page: its banners and trending brand or store ids. */
    public static class Page {
        public Banners banners = new Banners();
        public List<Integer> trending = new ArrayList<>();
    }

    /** A store's brochure, shown until endsInDays days from now (Dubai time). */
    public static class Brochure {
        public int id;
        public String name;
        public int storeId;
        public String coverImage;
        public int pages;
        public int endsInDays;
    }

    /** A search suggestion a user chose: type product, brand or category and its id. */
    public static class Search {
        public int userId;
        public String type;
        public int action;
    }

    public BrandCategory brandCategory(int id) {
        for (BrandCategory c : brandCategories) if (c.id == id) return c;
        return null;
    }

    // ---- scan, video and quiz claims ----

    /** How scan, video and quiz offers are claimed, by offer id. */
    public Map<Integer, Claim> claims = new LinkedHashMap<>();

    /**
     * Scan: scanType "single" (one scan), "multiple" (the one product noOfTimes, once every frequency frequencyMeta) or
     * "product"/"brand"/"category" (items of the products, within scanTime seconds when above 0). Video: its length in
     * seconds. Then the action: cashback, popup (image actionValue, actionResult an offer to add to the cashback list),
     * video, link, quiz (after a video: the quiz), store-link, store-page...
     */
    public static class Claim {
        public String scanId = "";
        public String scanType = "single";
        public int noOfTimes = 1;
        public int items = 1;
        public int frequency = 1;
        public String frequencyMeta = "day";
        public int scanTime;
        public int videoSeconds = 30;
        public List<Product> products = new ArrayList<>();
        public String actionKey = "cashback";
        public String actionValue = "";
        public String actionResult = "";
        public Quiz quiz;
    }

    public static class Product {
        public int id;
        public String name;
        public String brand;
        public String variation;
        public String image;
        public String description;
        public String barcode;
    }

    /** A quiz page: every question's answer is the index of the right option. */
    public static class Quiz {
        public String id;
        public String title;
        public String description;
        public String image;
        public String terms;
        public List<Question> questions = new ArrayList<>();
    }

    public static class Question {
        public String text;
        public List<String> options = new ArrayList<>();
        public int answer;
    }

    /** A user's doings on one claim offer: scans (time in ms), wrong codes, the set's start, video and quiz outcome. */
    public static class Progress {
        public int offerId;
        public List<Scan> scans = new ArrayList<>();
        public List<String> wrongCodes = new ArrayList<>();
        public long started;
        public boolean expired;
        public long remindAt;
        public List<Integer> watched = new ArrayList<>();
        public Boolean quizPassed;
        public String reward;
    }

    public static class Scan {
        public int productId;
        public long time;
        public double latitude;
        public double longitude;
    }

    public Progress progress(User user, int offerId) {
        for (Progress p : user.claims) if (p.offerId == offerId) return p;
        Progress p = new Progress();
        p.offerId = offerId;
        user.claims.add(p);
        return p;
    }

    // ---- loyalty cards ----

    /** The card catalogue (card 0 stands for a card the user names) and the cards users keep. */
    public List<Card> cardCatalogue = new ArrayList<>();
    public List<UserCard> userCards = new ArrayList<>();

    public static class Card {
        public int id;
        public String name;
        public String logo = "";
        public String bgColor;
        public boolean popular;
        /** The store whose brochures the card's page shows (0: none). */
        public int storeId;
    }

    /** A user's card: barcode, format, photos of its faces; lastAccess orders the wallet (recently opened first). */
    public static class UserCard {
        public int id;
        public int userId;
        public int cardId;
        public String name;
        public String barcode;
        public String barcodeFormat;
        public String cardType;
        public long lastAccess;
        public String frontUrl = "";
        public String backUrl = "";
        public transient Picture front;
        public transient Picture back;
    }

    public Card card(int id) {
        for (Card c : cardCatalogue) if (c.id == id) return c;
        return null;
    }

    /** The user's card with this id, or null. */
    public UserCard userCard(User user, String id) {
        for (UserCard c : userCards) if (c.userId == user.id && String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** An uploaded card photo by its media path, or null. */
    public Picture cardPhoto(String mediaPath) {
        for (UserCard c : userCards) {
            if (c.front != null && c.frontUrl.endsWith(mediaPath)) return c.front;
            if (c.back != null && c.backUrl.endsWith(mediaPath)) return c.back;
        }
        return null;
    }

    /** Reads the file named by -Dznap.server.seed, by default stubs/server/seed.json in the working dir. */
    public static State load() {
        Path path = Paths.get(System.getProperty(SEED_PROPERTY, SEED_PATH));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return SEED_GSON.fromJson(reader, State.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + path.toAbsolutePath()
                    + " (run from the project folder or set -D" + SEED_PROPERTY + ")", e);
        }
    }

    // ---- look-ups ----

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public User userByReferralCode(String code) {
        for (User u : users) if (u.referralCode != null && u.referralCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public Brand brand(int id) {
        for (Brand b : brands) if (b.id == id) return b;
        return null;
    }

    public Store store(int id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    public Offer offer(int id) {
        for (Offer o : offers) if (o.id == id) return o;
        return null;
    }

    // ---- changes ----

    /** A fresh numeric code of settings.otp.digits digits. */
    public String newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < settings.otp.digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Makes and keeps the sign-in OTP of a mobile; the newest replaces older ones. */
    public String newLoginOtp(String mobile) {
        String code = newCode();
        loginOtps.put(mobile, code);
        System.out.println("[local backend] OTP for " + mobile + " from " + settings.otp.smsSender + ": " + code);
        return code;
    }

    /** The sign-in OTP of the user's mobile, sent by e-mail to the user's address instead of SMS. */
    public String newLoginOtpByEmail(User user) {
        String code = newCode();
        loginOtps.put(user.mobile, code);
        System.out.println("[local backend] email to " + user.email + ": sign-in OTP for " + user.mobile + ": " + code);
        return code;
    }

    public String newEmailOtp(User user) {
        user.emailOtp = newCode();
        System.out.println("[local backend] email OTP for " + user.email + ": " + user.emailOtp);
        return user.emailOtp;
    }

    public String newToken(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        tokens.put(sb.toString(), user.id);
        return sb.toString();
    }

    public User addUser(String name, String mobile, String email) {
        User u = new User();
        for (User other : users) u.id = Math.max(u.id, other.id);
        u.id++;
        u.name = name;
        u.mobile = mobile;
        u.email = email;
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        u.referralCode = (letters.length() > 4 ? letters.substring(0, 4) : letters) + u.id;
        users.add(u);
        return u;
    }

    public Notification notify(User user, String type, String action, String title, String message) {
        Notification n = new Notification();
        for (Notification other : user.notifications) n.id = Math.max(n.id, other.id);
        n.id++;
        n.type = type;
        n.action = action;
        n.title = title;
        n.message = message;
        n.datetime = now();
        user.notifications.add(0, n);
        return n;
    }

    /** Date-time as the app's notification list parses it: "EEE, dd MMM yyyy HH:mm:ss", Dubai time. */
    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        return f.format(new Date());
    }

    // ---- stores: branches, offers, products, ratings, carts ----

    /** Every user's cart lines. */
    public List<CartLine> carts = new ArrayList<>();

    /** A branch; the QR code at its till reads a fixed prefix followed by its plus code. */
    public static class Branch {
        public int id;
        public String location;
        public String city;
        public String phone;
        public double latitude;
        public double longitude;
        public String plusCode;
    }

    /** type: receipt-upload, znapay (valid from_time to to_time, Dubai), znap-voucher, membership, subscription. */
    public static class StoreOffer {
        public int id;
        public String type;
        public String label;
        public double cashback;
        public String cashbackUnit = "percent";
        public double cashbackLimit;
        /** Price of a voucher, membership or subscription. */
        public double amount;
        /** Subscription period, e.g. "Monthly". */
        public String validity = "";
        public String fromTime = "00:00:00";
        public String toTime = "23:59:59";
        public List<Integer> claimedBy = new ArrayList<>();
    }

    public static class StoreProduct {
        public int id;
        public String name;
        public String brand;
        public String category;
        public String image;
        public double price;
        public double salePrice;
        public String variation;
        public double cashback;
    }

    public static class Rating {
        public int id;
        public int userId;
        public int branchId;
        public int rating;
        public String comment = "";
        public String date;
    }

    public static class CartLine {
        public int id;
        public int userId;
        public int storeId;
        public int branchId;
        public int productId;
        public double price;
        public int quantity = 1;
    }

    public List<CartLine> cart(User user) {
        List<CartLine> lines = new ArrayList<>();
        for (CartLine l : carts) if (l.userId == user.id) lines.add(l);
        return lines;
    }
}
