// Replacement of the app's backend for tests and local runs: sign-up/sign-in by phone code, leads, addresses, profile, cards, wallet.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.backend.Backend.ApiError;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Fields;
import stubs.backend.State.Address;
import stubs.backend.State.Card;
import stubs.backend.State.Lead;
import stubs.backend.State.Order;
import stubs.backend.State.Session;
import stubs.backend.State.User;

/** Routes of LoginApi, SingUpApi, UserApi, AddressApi, ProfileApi, MGMApi and WalletApi. */
final class AccountRoutes {

    private final State st;

    AccountRoutes(State state) {
        this.st = state;
    }

    void register(Backend b) {
        // Phone codes and sessions
        b.route("POST", "v2/auth/signup", this::signup);
        b.route("POST", "v2/auth/signin", this::signin);
        b.route("POST", "v2/auth/check", this::check);
        b.route("POST", "login/forgotPassword", this::forgotPassword);
        b.route("GET", "v2/auth/user", c -> userJson(c.user(), c.session()));
        // Leads (visitors without an account)
        b.route("POST", "v2/leads", this::createLead);
        b.route("PATCH", "v2/leads/", this::updateLead);
        b.route("POST", "v2/leads/address", this::addLeadAddress);
        b.route("POST", "v2/leads/phone", this::leadPhone);
        b.route("POST", "v2/leads/signup", this::leadSignup);
        // Addresses of the signed-in user
        // A guest's "Meus endereços" asks too: without a session the answer is that of a user with no addresses.
        b.route("GET", "v2/addresses", c -> c.session() == null ? List.of()
                : c.user().addresses.stream().map(AccountRoutes::addressJson).toList());
        b.route("POST", "v2/addresses", this::createAddress);
        b.route("PUT", "v2/addresses/{}", this::updateAddress);
        b.route("DELETE", "v2/addresses/{}", this::deleteAddress);
        // Profile
        b.route("GET", "account/getAbout", this::about);
        b.route("PUT", "account/updateAbout", this::updateAbout);
        b.route("POST", "account/updatePassword", this::updatePassword);
        b.route("POST", "account/remove", this::removeAccount);
        b.route("POST", "account/registerToken", this::registerToken);
        b.route("DELETE", "account/removeToken", this::removeToken);
        b.route("PATCH", "v2/app_users/change_phone", this::changePhone);
        b.route("POST", "v2/auth/check_temp_phone", this::checkTempPhone);
        b.route("PATCH", "v2/app_users/generate_invite_code", this::inviteCode);
        // Cards and wallet
        b.route("GET", "v2/app_users/{}/cards", c -> ownCards(c).stream().map(AccountRoutes::cardJson).toList());
        b.route("POST", "v2/app_users/{}/cards", this::addCard);
        b.route("DELETE", "v2/app_users/{}/cards/{}", this::deleteCard);
        // The wallet screen shows the label as the balance itself, so it is the amount in reais.
        b.route("GET", "v3/user/wallet_balance", c -> obj("label", State.brl(st.walletBalance(c.user())),
                "value", st.walletBalance(c.user())));
        b.route("GET", "v3/user/wallet_transactions", this::walletTransactions);
        b.route("POST", "v3/user/wallet_redeem_giftcard", this::redeemGiftCard);
    }

    // ---- phone codes and sessions ----

    private Object signup(Call c) {
        String phone = phone(c.str("phone"));
        if (st.userByPhone(phone) != null) throw new ApiError(409, "Este telefone já está cadastrado. Entre com ele.");
        String name = c.str("name");
        if (name == null || name.isBlank()) throw new ApiError(422, "Informe seu nome");
        State.Signup s = new State.Signup();
        s.name = name.trim();
        s.invitedBy = c.str("invited_by");
        st.signups.put(phone, s);
        st.newCode(phone);
        return obj("code", "sent");
    }

    private Object signin(Call c) {
        String phone = phone(c.str("phone"));
        if (st.userByPhone(phone) == null && !st.signups.containsKey(phone)) {
            throw new ApiError(404, "Telefone não cadastrado. Crie sua conta.");
        }
        st.newCode(phone);
        return obj("code", "sent");
    }

    private Object check(Call c) {
        String phone = phone(c.str("phone"));
        User u = st.userByPhone(phone);
        if (u == null && !st.signups.containsKey(phone)) throw new ApiError(404, "Telefone não cadastrado. Crie sua conta.");
        st.checkCode(phone, c.str("code"));
        if (u == null) {
            State.Signup s = st.signups.remove(phone);
            u = st.createUser(phone, s.name);
            u.invitedBy = s.invitedBy;
        }
        Session session = st.openSession(u);
        c.setCookie(session);
        return userJson(u, session);
    }

    private Object forgotPassword(Call c) {
        if (st.userByPhone(phone(c.str("phone"))) == null) throw new ApiError(404, "Telefone não cadastrado");
        return null;
    }

    // ---- leads ----

    private Lead lead(String id) {
        Lead l = id == null ? null : st.leads.get(id);
        if (l == null) throw new ApiError(404, "Cadastro não encontrado: " + id);
        return l;
    }

    private Object createLead(Call c) {
        JsonElement a = c.body.get("address");
        if (a == null || !a.isJsonObject()) throw new ApiError(422, "Campo obrigatório ausente: address");
        Lead l = new Lead();
        l.id = st.nextId("lead");
        st.leads.put(l.id, l);
        return leadAddressReply(l, addLeadAddress(l, a.getAsJsonObject()));
    }

    /** AddLeadAddressRequest: its "id" is the lead id (ChooseFinishAddressViewModel sends preferencesHelper.leadID). */
    private Object addLeadAddress(Call c) {
        Lead l = lead(c.str("id"));
        return leadAddressReply(l, addLeadAddress(l, c.body));
    }

    private Address addLeadAddress(Lead l, JsonObject json) {
        Address a = readAddress(new Fields(json), "latitude", "longitude");
        a.id = st.nextId("addr");
        l.addresses.add(a);
        setMain(l.addresses, a);
        return a;
    }

    /** "resellers": whether an enabled reseller serves the address. */
    private Object leadAddressReply(Lead l, Address a) {
        boolean served = st.seed.resellers.stream().anyMatch(r -> r.enabled && serves(r, a));
        return obj("id", l.id, "address", obj("id", a.id, "resellers", served));
    }

    /** A reseller serves addresses within SERVED_KM, and any without coordinates; the reseller list uses this rule too. */
    static boolean serves(Seed.Reseller r, Address a) {
        return a.lat == null || a.lng == null || km(a.lat, a.lng, r.lat, r.lng) <= SERVED_KM;
    }

    private static final double SERVED_KM = 50;

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** UpdateLeadRequest is missing from the app; its callers pass (id, phone, name), so those keys are read (and email). */
    private Object updateLead(Call c) {
        Lead l = lead(c.str("id"));
        if (c.str("name") != null) l.name = c.str("name").trim();
        if (c.str("email") != null) l.email = c.str("email").trim();
        if (c.str("phone") != null) l.phone = phone(c.str("phone"));
        return obj("id", l.id);
    }

    private Object leadPhone(Call c) {
        Lead l = lead(c.str("id"));
        l.phone = phone(c.str("phone"));
        st.newCode(l.phone);
        return obj("code", "sent");
    }

    /** Turns the lead into a user (or signs in the user owning the phone) and moves the lead's addresses over. */
    private Object leadSignup(Call c) {
        Lead l = lead(c.str("id"));
        String phone = phone(c.str("phone"));
        st.checkCode(phone, c.str("code"));
        User u = st.userByPhone(phone);
        if (u == null) {
            String name = c.str("name") != null ? c.str("name").trim() : l.name;
            u = st.createUser(phone, name == null ? "" : name);
            State.Signup pending = st.signups.remove(phone);
            if (pending != null) u.invitedBy = pending.invitedBy;
        }
        boolean hadMain = u.addresses.stream().anyMatch(a -> a.main);
        for (Address a : l.addresses) {
            a.main = a.main && !hadMain;
            u.addresses.add(a);
        }
        l.addresses.clear();
        Session session = st.openSession(u);
        c.setCookie(session);
        return userJson(u, session);
    }

    // ---- addresses ----

    private Object createAddress(Call c) {
        User u = c.user();
        Address a = readAddress(c, "lat", "long");
        a.id = st.nextId("addr");
        u.addresses.add(a);
        if (a.main || u.addresses.size() == 1) setMain(u.addresses, a);
        return addressJson(a);
    }

    /** PUT v2/addresses/{id}; the app sends an empty path id for some edits, so the body "id" is the fallback. */
    private Object updateAddress(Call c) {
        User u = c.user();
        String id = c.param(0).isEmpty() ? c.str("id") : c.param(0);
        Address old = findAddress(u, id);
        Address a = readAddress(c, "lat", "long");
        a.id = old.id;
        u.addresses.set(u.addresses.indexOf(old), a);
        if (a.main) setMain(u.addresses, a);
        else if (old.main) a.main = true; // the only main address cannot be unset by an edit
        return addressJson(a);
    }

    private Object deleteAddress(Call c) {
        User u = c.user();
        Address a = findAddress(u, c.param(0));
        u.addresses.remove(a);
        if (a.main && !u.addresses.isEmpty()) setMain(u.addresses, u.addresses.get(u.addresses.size() - 1));
        return null;
    }

    private static Address findAddress(User u, String id) {
        return u.addresses.stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Endereço não encontrado: " + id));
    }

    private static void setMain(List<Address> list, Address main) {
        for (Address a : list) a.main = a == main;
    }

    /** Reads ChooseAddressRequest (lat/long) or AddLeadAddressRequest (latitude/longitude) fields. */
    private static Address readAddress(Fields c, String latKey, String lngKey) {
        Address a = new Address();
        a.street = c.required("street");
        a.number = c.required("number");
        a.city = c.required("city");
        a.state = c.required("state");
        a.zip = c.str("zip");
        a.neighborhood = c.str("neighborhood");
        a.country = c.str("country") == null ? "Brasil" : c.str("country");
        a.ref = c.str("ref");
        a.complement = c.str("complement");
        a.identification = c.str("identification");
        a.main = c.bool("isMain");
        a.lat = c.num(latKey);
        a.lng = c.num(lngKey);
        String kind = c.str("classification") == null ? "OTHERS" : c.str("classification").toUpperCase(Locale.ROOT);
        a.classification = List.of("HOME", "WORK", "OTHERS").contains(kind) ? kind : "OTHERS";
        return a;
    }

    static Map<String, Object> addressJson(Address a) {
        return obj("id", a.id, "street", a.street, "neighborhood", a.neighborhood, "number", a.number,
                "zip", a.zip, "city", a.city, "state", a.state, "country", a.country, "ref", a.ref,
                "complement", a.complement, "isMain", a.main, "identification", a.identification,
                "classification", a.classification, "lat", a.lat, "long", a.lng);
    }

    // ---- profile ----

    Map<String, Object> userJson(User u, Session s) {
        List<Order> mine = st.orders.values().stream().filter(o -> o.userId.equals(u.id)).toList();
        double revenue = mine.stream().filter(o -> "finished".equals(o.status)).mapToDouble(o -> o.total).sum();
        return obj("id", u.id, "token", s == null ? null : s.token, "name", u.name, "phone", u.phone,
                "cpf", u.cpf, "email", u.email, "created_at", u.createdAt, "approved", true, "online", true,
                "total_orders", mine.size(), "revenue", State.round2(revenue),
                "last_order_id", mine.isEmpty() ? null : mine.get(mine.size() - 1).id);
    }

    private Object about(Call c) {
        User u = c.user();
        return obj("id", u.id, "email", u.email, "phone", u.phone, "cpf", u.cpf, "birth_date", u.birthDate);
    }

    private Object updateAbout(Call c) {
        User u = c.user();
        String email = c.str("email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "E-mail inválido");
        if (email != null) u.email = email;
        if (c.str("name") != null && !c.str("name").isBlank()) u.name = c.str("name").trim();
        return obj("email", u.email, "phone", u.phone, "name", u.name);
    }

    private Object updatePassword(Call c) {
        c.user();
        if (!c.required("password").equals(c.str("password_confirmation"))) {
            throw new ApiError(422, "As senhas não conferem");
        }
        return null;
    }

    private Object removeAccount(Call c) {
        User u = c.user();
        String accountId = c.str("account_id");
        if (accountId != null && !accountId.equals(u.id)) throw new ApiError(403, "Conta de outro usuário");
        st.users.remove(u.id);
        st.sessions.values().removeIf(s -> s.userId.equals(u.id));
        return null;
    }

    private Object registerToken(Call c) {
        c.user().pushTokens.add(c.required("token"));
        return null;
    }

    /** Called around logout, possibly after the session is gone, so it needs no session. */
    private Object removeToken(Call c) {
        String token = c.query.get("token");
        for (User u : st.users.values()) u.pushTokens.remove(token);
        return null;
    }

    private Object changePhone(Call c) {
        User u = c.user();
        if (c.str("id") != null && !c.str("id").equals(u.id)) throw new ApiError(403, "Conta de outro usuário");
        String phone = phone(c.str("phone"));
        User owner = st.userByPhone(phone);
        if (owner != null && owner != u) throw new ApiError(409, "Este telefone já está cadastrado");
        u.pendingPhone = phone;
        st.newCode(phone);
        return null;
    }

    private Object checkTempPhone(Call c) {
        User u = c.user();
        String phone = phone(c.str("phone"));
        if (!phone.equals(u.pendingPhone)) throw new ApiError(422, "Nenhuma troca pendente para este telefone");
        st.checkCode(phone, c.str("code"));
        u.phone = phone;
        u.pendingPhone = null;
        return null;
    }

    private Object inviteCode(Call c) {
        User u = c.user();
        if (u.inviteCode == null) {
            String letters = u.name == null ? "" : u.name.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
            u.inviteCode = (letters.length() > 5 ? letters.substring(0, 5) : letters) + (1000 + st.random.nextInt(9000));
        }
        return obj("code", u.inviteCode, "referral_link", "https://example.com/convite/" + u.inviteCode);
    }

    // ---- cards and wallet ----

    private List<Card> ownCards(Call c) {
        User u = c.user();
        if (!c.param(0).equals(u.id)) throw new ApiError(403, "Cartões de outro usuário");
        return u.cards;
    }

    private Object addCard(Call c) {
        List<Card> cards = ownCards(c);
        JsonElement e = c.body.get("card");
        if (e == null || !e.isJsonObject()) throw new ApiError(422, "Campo obrigatório ausente: card");
        Fields card = new Fields(e.getAsJsonObject());
        String number = State.digits(card.required("card_number"));
        if (number.length() < 13 || number.length() > 19 || !luhn(number)) throw new ApiError(422, "Número de cartão inválido");
        if (!State.digits(card.required("security_code")).matches("\\d{3,4}")) throw new ApiError(422, "Código de segurança inválido");
        card.required("holder_name");
        try {
            int month = Integer.parseInt(card.required("expiration_month").trim());
            int year = Integer.parseInt(card.required("expiration_year").trim());
            if (year < 100) year += 2000;
            if (YearMonth.of(year, month).isBefore(YearMonth.now())) throw new ApiError(422, "Cartão vencido");
        } catch (NumberFormatException | java.time.DateTimeException ex) {
            throw new ApiError(422, "Validade inválida");
        }
        Card saved = new Card();
        saved.id = st.nextId("card");
        saved.brand = number.startsWith("4") ? "Visa"
                : number.startsWith("34") || number.startsWith("37") ? "Amex"
                : number.startsWith("5") || number.startsWith("2") ? "Mastercard" : "Elo";
        saved.number = "****-****-****-" + number.substring(number.length() - 4);
        cards.add(saved);
        return cardJson(saved);
    }

    private Object deleteCard(Call c) {
        List<Card> cards = ownCards(c);
        if (!cards.removeIf(card -> card.id.equals(c.param(1)))) throw new ApiError(404, "Cartão não encontrado");
        return null;
    }

    static Map<String, Object> cardJson(Card card) {
        return obj("id", card.id, "brand", card.brand, "number", card.number);
    }

    private Object walletTransactions(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.WalletTx t : c.user().wallet) {
            list.add(obj("label", t.label, "description", t.description, "type", t.type, "date", t.date, "value", t.value));
        }
        return list;
    }

    private Object redeemGiftCard(Call c) {
        User u = c.user();
        Seed.GiftCard g = st.giftCard(c.required("code"));
        if (g == null) throw new ApiError(404, "Gift card não encontrado");
        if (!st.usedGiftCards.add(g.code)) throw new ApiError(422, "Este gift card já foi utilizado");
        st.addWalletTx(u, "credit", g.value, "Gift card", "Resgate do gift card " + g.code);
        return obj("message", State.brl(g.value) + " adicionados à sua carteira");
    }

    // ---- helpers ----

    /** Digits of a Brazilian phone (DDD + number, optionally with 55); 422 otherwise. */
    static String phone(String raw) {
        String p = State.digits(raw);
        if (p.length() < 10 || p.length() > 13) throw new ApiError(422, "Telefone inválido");
        return p;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
