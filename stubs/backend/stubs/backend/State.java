// Replacement of the app's backend for tests and local runs: the in-memory state (users, sessions, leads, orders, wallet).
package stubs.backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** Everything the server remembers. Access is serialised by the caller (Backend locks on this object). */
final class State {

    static final class User {
        String id, name, phone, email, cpf, birthDate, createdAt, inviteCode, invitedBy, pendingPhone;
        final List<Address> addresses = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<WalletTx> wallet = new ArrayList<>();
        final Set<String> pushTokens = new HashSet<>();
    }

    static final class Session {
        String sid, token, userId;
    }

    /** An anonymous visitor who gave an address (and maybe a phone and name) before signing up. */
    static final class Lead {
        String id, name, phone, email;
        final List<Address> addresses = new ArrayList<>();
    }

    static final class Address {
        String id, street, neighborhood, number, zip, city, state, country, ref, complement, identification;
        String classification = "OTHERS";
        boolean main;
        Double lat, lng;
    }

    static final class Card {
        String id, brand, number;
    }

    static final class WalletTx {
        String label, description, type, date;
        double value;
    }

    /** What a user asked for before the code check creates the account. */
    static final class Signup {
        String name, invitedBy;
    }

    static final class Line {
        Seed.Product product;
        int quantity;
        double unitPrice;
    }

    static final class Order {
        String id, number, userId, confirmationCode, coupon, giftcard, pixCode, status;
        Seed.Reseller reseller;
        Address address;
        final List<Line> lines = new ArrayList<>();
        Seed.PayMethod payMethod;
        Card card;
        Double change, rating;
        String ratingMessage;
        double subtotal, deliveryFee, serviceTax, discount, walletDiscount, total;
        Integer installments;
        long createdAt, statusAt;
        /** status -> ISO time it was reached, in the order reached. */
        final Map<String, String> history = new LinkedHashMap<>();
    }

    static final long PIX_TTL_MILLIS = 10 * 60 * 1000L;

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Lead> leads = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Signup> signups = new HashMap<>();
    /** phone -> code still waiting to be checked. */
    final Map<String, String> codes = new HashMap<>();
    /** phone -> last code ever generated (kept after the check, for tests). */
    final Map<String, String> lastCodes = new HashMap<>();
    /** Gift card codes that were redeemed or spent. */
    final Set<String> usedGiftCards = new HashSet<>();
    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    State(Seed seed) {
        this.seed = seed;
    }

    String nextId(String prefix) {
        return prefix + "_" + (++seq);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A new 4-digit code for the phone (the code screen has four boxes), printed for people running by hand. */
    String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
        return code;
    }

    /** Consumes the pending code for the phone, or fails with 422. */
    void checkCode(String phone, String code) {
        String expected = codes.get(phone);
        if (expected == null || !expected.equals(digits(code))) {
            throw new Backend.ApiError(422, "Código inválido ou expirado");
        }
        codes.remove(phone);
    }

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User createUser(String phone, String name) {
        User u = new User();
        u.id = nextId("usr");
        u.phone = phone;
        u.name = name;
        u.createdAt = iso(System.currentTimeMillis());
        users.put(u.id, u);
        return u;
    }

    Session openSession(User u) {
        Session s = new Session();
        s.sid = randomHex(16);
        s.token = randomHex(20);
        s.userId = u.id;
        sessions.put(s.sid, s);
        return s;
    }

    /**
     * The session matching both X-User-Id and X-User-Token, else the one named by the "sid" cookie.
     * A token alone never authenticates (the app keeps the token after logout).
     */
    Session findSession(String userId, String token, List<String> cookieHeaders) {
        if (!userId.isEmpty() && !token.isEmpty()) {
            for (Session s : sessions.values()) {
                if (s.userId.equals(userId) && s.token.equals(token)) return s;
            }
        }
        if (cookieHeaders != null) {
            // The app echoes the whole Set-Cookie value (attributes too), so scan every "name=value" part.
            for (String header : cookieHeaders) {
                for (String part : header.split("[;,]")) {
                    String p = part.trim();
                    if (p.startsWith("sid=")) {
                        Session s = sessions.get(p.substring(4));
                        if (s != null) return s;
                    }
                }
            }
        }
        return null;
    }

    double walletBalance(User u) {
        double sum = 0;
        for (WalletTx t : u.wallet) sum += "credit".equals(t.type) ? t.value : -t.value;
        return round2(sum);
    }

    void addWalletTx(User u, String type, double value, String label, String description) {
        WalletTx t = new WalletTx();
        t.type = type;
        t.value = round2(value);
        // The statement shows the amount from the "R$ ..." in the label (WalletExtractAdapter splits the label on "R$").
        t.label = label + " " + brl(t.value);
        t.description = description;
        t.date = iso(System.currentTimeMillis());
        u.wallet.add(0, t);
    }

    Seed.GiftCard giftCard(String code) {
        if (code == null) return null;
        return seed.giftcards.stream().filter(g -> g.code.equals(code.trim())).findFirst().orElse(null);
    }

    Seed.Coupon coupon(String code) {
        if (code == null) return null;
        return seed.coupons.stream().filter(c -> c.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Reais as the app shows them in texts it takes as sent: "R$ 1.025,00". */
    static String brl(double v) {
        return "R$ " + String.format(Locale.forLanguageTag("pt-BR"), "%,.2f", v);
    }

    /** Local time of day in Brazil, HH:mm. */
    static String clock(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return f.format(new Date(millis));
    }

    /** Local date and time in Brazil in the given pattern (the app shows order dates as sent, see DateFormats). */
    static String local(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return f.format(new Date(millis));
    }

    /** UTC time as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (the app's wallet screen parses exactly this; Gson reads it as ISO-8601). */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
