// Replacement of the app's backend for tests and local runs: catalog, resellers, cart pricing, orders, Pix, directions.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.backend.Backend.ApiError;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Fields;
import stubs.backend.State.Address;
import stubs.backend.State.Card;
import stubs.backend.State.Line;
import stubs.backend.State.Order;
import stubs.backend.State.User;

/** Routes of ProductApi, BannerApi, TutorialApi, CouponApi, GiftCardApi, OrderApi, PixApi and DirectionsService. */
final class ShopRoutes {

    private static final int PAGE_SIZE = 10;
    private static final List<String> OPEN = List.of("processing", "waiting", "accepted", "driving");
    private static final List<String> CANCELLABLE = List.of("processing", "waiting", "accepted");

    private final State st;
    private final Seed seed;

    ShopRoutes(State state) {
        this.st = state;
        this.seed = state.seed;
    }

    void register(Backend b) {
        b.route("GET", "v3/products", this::products);
        b.route("GET", "products/getProduct", c -> productResponse(product(c.query.get("id")), null, null));
        b.route("GET", "banners/getBanners", c -> banners(null));
        b.route("GET", "v3/banners", c -> banners(c.query.get("step")));
        b.route("GET", "login/getTutorial", c -> seed.tutorial);
        b.route("GET", "getCoupons", c -> seed.coupons.stream().map(k -> obj("coupon_id", k.id, "coupon", k.code,
                "coupon_discount_text", k.text, "is_valid", true, "discount", k.discount, "subtotal", 0, "total", 0)).toList());
        b.route("POST", "v2/resellers", c -> resellers(c, userAddress(c.user(), c.str("address_id"), false)));
        b.route("POST", "v3/resellers", c -> resellers(c, userAddress(c.user(), c.str("address_id"), false)));
        b.route("POST", "v3/lead_resellers", c -> resellers(c, leadAddress(c.str("address_id"))));
        b.route("GET", "v2/companies/{}/payment_methods", this::paymentMethods);
        b.route("POST", "v2/products/additional_offers", this::additionalOffers);
        b.route("POST", "v3/orders/summary", this::summary);
        b.route("POST", "v3/coupons/apply", this::applyCoupon);
        b.route("POST", "v2/giftcards/apply", this::applyGiftCard);
        b.route("POST", "v3/orders", this::createOrder);
        b.route("GET", "v2/orders/show", c -> orderJson(advance(ownOrder(c.user(), c.query.get("id")))));
        b.route("GET", "findOrder", c -> orderJson(advance(ownOrder(c.user(), c.query.get("order_id")))));
        // Home asks on every start, a guest too: without a session the answer is that of a user with no orders.
        b.route("GET", "orders/getPendingOrders", c -> c.session() == null ? List.of() : myOrders(c.user(), true));
        b.route("GET", "orders/userOrders", c -> obj("orders", myOrders(c.user(), false)));
        b.route("GET", "v2/orders/status/{}/timeline", c -> timeline(ownOrder(c.user(), c.param(0))));
        b.route("POST", "v2/orders/finish", this::finish);
        b.route("POST", "v2/orders/{}/rating", this::rate);
        b.route("GET", "cancellation_reasons/reasons", c -> seed.cancellationReasons);
        b.route("POST", "cancellation_reasons/cancellation_reason", this::cancel);
        b.route("GET", "directions/json", this::directions);
    }

    // ---- catalog ----

    private Seed.Product product(String id) {
        Seed.Product p = id == null ? null : seed.product(id);
        if (p == null) throw new ApiError(404, "Produto não encontrado: " + id);
        return p;
    }

    /** Lowest price among enabled resellers carrying the product, else the seed list price. */
    private double fromPrice(Seed.Product p) {
        return seed.resellers.stream().filter(r -> r.enabled).flatMap(r -> r.products.stream())
                .filter(o -> o.id.equals(p.id)).mapToDouble(o -> o.price).min().orElse(p.price);
    }

    private Object products(Call c) {
        String category = c.query.get("category_id");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Seed.Product p : seed.products) {
            if (category != null && !category.isEmpty() && !category.equals(p.categoryId)) continue;
            Seed.Brand brand = seed.brand(p.brandId);
            products.add(obj("id", p.id, "name", p.name, "desc", p.desc, "details", p.details, "limit", p.limit,
                    "picture", p.picture, "picture2", p.picture2, "picture3", p.picture3, "picture4", p.picture4,
                    "price", fromPrice(p), "quantity", 0, "brand_name", brand == null ? null : brand.name,
                    "brand_color", brand == null ? null : brand.color, "top_seller", p.topSeller,
                    "category_id", p.categoryId, "observation", p.observation));
        }
        List<Seed.Category> categories = new ArrayList<>(seed.categories);
        categories.sort(Comparator.comparingInt(k -> k.position));
        return obj("products", products, "categories", categories);
    }

    /** ProductResponse; unitPrice/quantity null means the catalog price and no quantity. */
    private Map<String, Object> productResponse(Seed.Product p, Double unitPrice, Integer quantity) {
        Seed.Brand brand = seed.brand(p.brandId);
        return obj("id", p.id, "name", p.name, "desc", p.desc, "details", p.details, "limit", p.limit,
                "picture", p.picture, "picture2", p.picture2, "picture3", p.picture3, "picture4", p.picture4,
                "unit_price", unitPrice == null ? fromPrice(p) : unitPrice, "quantity", quantity == null ? 0 : quantity,
                "brand_name", brand == null ? null : brand.name, "brand_color", brand == null ? null : brand.color);
    }

    private Object banners(String step) {
        return seed.banners.stream().filter(b -> step == null || step.isEmpty() || step.equals(b.step)).toList();
    }

    // ---- resellers ----

    /** The user's address with that id (null id allowed when optional). */
    private static Address userAddress(User u, String id, boolean required) {
        if (id == null && !required) return null;
        return u.addresses.stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Endereço não encontrado: " + id));
    }

    /** A lead address id, or a lead id (ChooseFinishAddressViewModel stores the lead id as leadAddressID). */
    private Address leadAddress(String id) {
        if (id == null) return null;
        for (State.Lead l : st.leads.values()) {
            for (Address a : l.addresses) if (a.id.equals(id)) return a;
            if (l.id.equals(id) && !l.addresses.isEmpty()) {
                return l.addresses.stream().filter(a -> a.main).findFirst().orElse(l.addresses.get(0));
            }
        }
        throw new ApiError(404, "Endereço não encontrado: " + id);
    }

    /** Requested products as lines priced by the reseller; 404 for unknown products, 422 for bad quantities. */
    private List<Line> lines(JsonArray requested, Seed.Reseller r) {
        if (requested == null || requested.isEmpty()) throw new ApiError(422, "Nenhum produto informado");
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : requested) {
            Fields f = new Fields(e.getAsJsonObject());
            Line line = new Line();
            line.product = product(f.required("id"));
            Double q = f.num("quantity");
            if (q == null || q < 1) throw new ApiError(422, "Quantidade inválida para " + line.product.name);
            line.quantity = q.intValue();
            Double price = r == null ? Double.valueOf(line.product.price) : offer(r, line.product.id);
            if (price == null) throw new ApiError(422, line.product.name + " não está disponível em " + r.displayName);
            line.unitPrice = price;
            lines.add(line);
        }
        return lines;
    }

    private static Double offer(Seed.Reseller r, String productId) {
        return r.products.stream().filter(o -> o.id.equals(productId)).map(o -> o.price).findFirst().orElse(null);
    }

    private static JsonArray array(Fields f, String key) {
        JsonElement e = f.body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /**
     * Enabled resellers serving the address (by the lead reply's rule, AccountRoutes.serves) and carrying every requested
     * product, cheapest first, one page (1-based) of PAGE_SIZE. "total" is in cents: the list shows it through
     * Float.formatCurrency (ResellerResponseUIMapper), which divides by 100.
     */
    private Object resellers(Call c, Address address) {
        JsonArray requested = array(c, "products");
        lines(requested, null); // validates ids and quantities
        List<Map.Entry<Seed.Reseller, Double>> ranked = new ArrayList<>();
        for (Seed.Reseller r : seed.resellers) {
            if (!r.enabled || (address != null && !AccountRoutes.serves(r, address))) continue;
            boolean carriesAll = true;
            for (JsonElement e : requested) carriesAll &= offer(r, e.getAsJsonObject().get("id").getAsString()) != null;
            if (!carriesAll) continue;
            double total = r.deliveryFee;
            for (Line l : lines(requested, r)) total += l.unitPrice * l.quantity;
            ranked.add(Map.entry(r, State.round2(total)));
        }
        ranked.sort(Map.Entry.comparingByValue());
        Double page = c.num("page");
        int from = (page == null || page < 1 ? 0 : page.intValue() - 1) * PAGE_SIZE;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(ranked.size(), from + PAGE_SIZE); i++) {
            Seed.Reseller r = ranked.get(i).getKey();
            List<Map<String, Object>> products = new ArrayList<>();
            for (Line l : lines(requested, r)) products.add(productResponse(l.product, l.unitPrice, l.quantity));
            Seed.Brand brand = seed.brand(r.brandId);
            out.add(obj("id", r.id, "name", r.name, "display_name", r.displayName, "full_display_name", r.fullDisplayName,
                    "brand", brand == null ? null : brand.name, "brand_id", r.brandId, "brand_color", brand == null ? null : brand.color,
                    "logo", r.logo, "rating", r.rating, "total", Math.round(ranked.get(i).getValue() * 100),
                    "delivery_time", r.deliveryTime, "opening_time", r.openingTime, "is_debit", r.isDebit, "enabled", r.enabled,
                    "payment_methods", r.paymentMethods, "products", products,
                    "badges", r.badges == null ? List.of() : r.badges, "zone_id", r.zoneId, "rank", i + 1));
        }
        return out;
    }

    private Seed.Reseller reseller(String id) {
        Seed.Reseller r = id == null ? null : seed.reseller(id);
        if (r == null) throw new ApiError(404, "Revendedor não encontrado: " + id);
        return r;
    }

    /** Seed sections filled with the reseller's methods; in-app CARD becomes one entry per saved card. */
    private Object paymentMethods(Call c) {
        User u = c.user();
        Seed.Reseller r = reseller(c.param(0));
        double balance = st.walletBalance(u);
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Seed.Section s : seed.paymentSections) {
            List<Map<String, Object>> methods = new ArrayList<>();
            for (Seed.PayMethod m : r.paymentMethods) {
                if (m.isInapp != s.inApp) continue;
                if ("CARD".equals(m.type)) {
                    for (Card card : u.cards) {
                        methods.add(obj("id", card.id, "name", card.brand, "description", card.number,
                                "type", "inapp_card", "icon", m.icon, "isSelected", false));
                    }
                } else {
                    methods.add(obj("id", m.id, "name", m.name, "description", m.receiver, "type", m.type,
                            "icon", m.icon, "isSelected", false));
                }
            }
            if (methods.isEmpty() && s.bottomAction == null) continue;
            Object wallet = s.inApp && balance > 0 ? obj("title", "Saldo na carteira",
                    "description", "Use seu saldo neste pedido", "selected", false, "value", balance) : null;
            sections.add(obj("header", s.header, "payment_methods", methods, "bottom_action", s.bottomAction, "wallet", wallet));
        }
        return obj("sections", sections);
    }

    /**
     * Products the chosen reseller sells that are not in the cart, at its price. The app names the reseller only by
     * its zone_id, so each seeded reseller has a zone of its own.
     */
    private Object additionalOffers(Call c) {
        String zone = c.str("zone_id");
        Set<String> selected = new HashSet<>();
        JsonArray sel = array(c, "selected_products");
        if (sel != null) sel.forEach(e -> selected.add(e.getAsString()));
        Map<String, Double> offers = new LinkedHashMap<>();
        seed.resellers.stream().filter(r -> r.enabled && r.zoneId.equals(zone)).findFirst().ifPresent(r -> {
            for (Seed.Offer o : r.products) if (!selected.contains(o.id)) offers.put(o.id, o.price);
        });
        List<Map<String, Object>> out = new ArrayList<>();
        offers.forEach((id, price) -> {
            Seed.Product p = seed.product(id);
            Seed.Brand brand = seed.brand(p.brandId);
            out.add(obj("id", p.id, "name", p.name, "brand_id", p.brandId, "brand_name", brand == null ? "" : brand.name,
                    "brand_color", brand == null ? "#FFC800" : brand.color, "desc", p.desc == null ? "" : p.desc,
                    "price", price, "picture", p.picture == null ? "" : p.picture));
        });
        return out;
    }

    // ---- pricing ----

    /** Prices of a cart: everything the summary, coupon, gift card and order calls report. */
    private static final class Quote {
        Seed.Reseller reseller;
        List<Line> lines;
        Seed.Coupon coupon;
        Seed.GiftCard gift;
        double subtotal, deliveryFee, serviceTax, couponDiscount, giftDiscount, walletDiscount, total;
    }

    /**
     * companyId null prices at catalog prices with no delivery fee. serviceRate is a fraction of the
     * subtotal (0.05 = 5%); values above 1 are read as percentages.
     */
    private Quote quote(String companyId, JsonArray products, String couponCode, String giftCode,
                        boolean useWallet, Double serviceRate, User user) {
        Quote q = new Quote();
        q.reseller = companyId == null ? null : reseller(companyId);
        q.lines = lines(products, q.reseller);
        for (Line l : q.lines) q.subtotal += l.unitPrice * l.quantity;
        q.subtotal = State.round2(q.subtotal);
        q.deliveryFee = q.reseller == null ? 0 : q.reseller.deliveryFee;
        double rate = serviceRate == null ? 0 : serviceRate > 1 ? serviceRate / 100 : serviceRate;
        q.serviceTax = State.round2(q.subtotal * rate);
        double due = q.subtotal + q.deliveryFee + q.serviceTax;
        if (couponCode != null) {
            q.coupon = st.coupon(couponCode);
            if (q.coupon == null) throw new ApiError(422, "Cupom inválido: " + couponCode);
            double d = q.coupon.percent ? q.subtotal * q.coupon.discount / 100 : q.coupon.discount;
            q.couponDiscount = State.round2(Math.min(d, q.subtotal));
            due -= q.couponDiscount;
        }
        if (giftCode != null) {
            q.gift = st.giftCard(giftCode);
            if (q.gift == null || st.usedGiftCards.contains(q.gift.code)) {
                throw new ApiError(422, "Gift card inválido ou já utilizado");
            }
            q.giftDiscount = State.round2(Math.min(q.gift.value, due));
            due -= q.giftDiscount;
        }
        if (useWallet && user != null) {
            q.walletDiscount = State.round2(Math.min(st.walletBalance(user), due));
            due -= q.walletDiscount;
        }
        q.total = State.round2(Math.max(0, due));
        return q;
    }

    private Object summary(Call c) {
        User u = c.user();
        userAddress(u, c.required("address_id"), true);
        Quote q = quote(c.required("company_id"), array(c, "product_ids"), c.str("coupon"), c.str("giftcard"),
                c.bool("wallet"), c.num("service_tax"), u);
        List<Map<String, Object>> installments = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            installments.add(obj("installments", n, "installment_value", State.round2(q.total / n), "total", State.money(q.total)));
        }
        return obj("delivery_fee", State.money(q.deliveryFee), "discount", State.round2(q.couponDiscount + q.giftDiscount),
                "subtotal", q.subtotal, "total", q.total, "service_tax", q.serviceTax, "wallet_discount", c.bool("wallet") ? q.walletDiscount : null,
                "giftcard", q.gift == null ? null : q.gift.code, "installment_interest_rates", installments);
    }

    /** An unknown coupon is a 422 {"message"} (the app never reads is_valid; a failure shows its coupon error). */
    private Object applyCoupon(Call c) {
        Quote q = quote(c.str("company_id"), array(c, "product_ids"), c.required("coupon"), null, false, null, null);
        return obj("coupon_id", q.coupon.id, "coupon", q.coupon.code, "delivery_fee", State.money(q.deliveryFee),
                "coupon_discount_text", q.coupon.text, "is_valid", true, "discount", q.couponDiscount,
                "subtotal", q.subtotal, "total", q.total);
    }

    /** An unknown or spent gift card is 200 with no "giftcard" and is_valid false (the app reads a null giftcard as not found). */
    private Object applyGiftCard(Call c) {
        String code = c.required("giftcard");
        Seed.GiftCard g = st.giftCard(code);
        boolean valid = g != null && !st.usedGiftCards.contains(g.code);
        Quote q = quote(c.str("company_id"), array(c, "product_ids"), null, valid ? code : null, false, null, null);
        return obj("giftcard", valid ? g.code : null, "delivery_fee", State.money(q.deliveryFee),
                "coupon_discount_text", valid ? "Gift card de " + State.brl(g.value) : null,
                "is_valid", valid, "discount", q.giftDiscount, "subtotal", q.subtotal, "total", q.total);
    }

    // ---- orders ----

    private Object createOrder(Call c) {
        User u = c.user();
        Address address = userAddress(u, c.required("address_id"), true);
        Quote q = quote(c.required("company_id"), array(c, "product_ids"), c.str("coupon"), c.str("giftcard"),
                c.bool("wallet"), c.num("service_tax"), u);
        Order o = new Order();
        String paymentId = c.str("payment_id");
        if (paymentId != null) {
            o.payMethod = q.reseller.paymentMethods.stream().filter(m -> m.id.equals(paymentId) && !"CARD".equals(m.type))
                    .findFirst().orElse(null);
            o.card = u.cards.stream().filter(k -> k.id.equals(paymentId)).findFirst().orElse(null);
            if (o.card != null && q.reseller.paymentMethods.stream().noneMatch(m -> "CARD".equals(m.type))) o.card = null;
            if (o.payMethod == null && o.card == null) throw new ApiError(422, "Forma de pagamento inválida: " + paymentId);
        } else if (q.total > 0) {
            throw new ApiError(422, "Escolha uma forma de pagamento");
        }
        o.change = c.num("change");
        boolean money = o.payMethod != null && "MONEY".equals(o.payMethod.type);
        if (money && o.change != null && o.change > 0 && o.change < q.total) throw new ApiError(422, "O troco deve ser maior que o total");
        if (!money) o.change = null;
        Double installments = c.num("installments");
        o.installments = o.card != null && installments != null ? Math.max(1, installments.intValue()) : null;

        o.id = st.nextId("ord");
        o.number = String.valueOf(st.orders.size() + 1001);
        o.userId = u.id;
        o.reseller = q.reseller;
        o.address = address;
        o.lines.addAll(q.lines);
        o.coupon = q.coupon == null ? null : q.coupon.code;
        o.giftcard = q.gift == null ? null : q.gift.code;
        o.subtotal = q.subtotal;
        o.deliveryFee = q.deliveryFee;
        o.serviceTax = q.serviceTax;
        o.discount = State.round2(q.couponDiscount + q.giftDiscount);
        o.walletDiscount = q.walletDiscount;
        o.total = q.total;
        o.confirmationCode = String.format("%04d", st.random.nextInt(10000));
        o.createdAt = System.currentTimeMillis();
        boolean pix = o.payMethod != null && "PIX".equals(o.payMethod.type);
        if (pix) o.pixCode = "00020126br.gov.bcb.pix|" + o.id + "|" + State.money(o.total);
        setStatus(o, pix ? "processing" : "waiting");
        if (o.giftcard != null) st.usedGiftCards.add(o.giftcard);
        if (o.walletDiscount > 0) st.addWalletTx(u, "debit", o.walletDiscount, "Pedido " + o.number, "Saldo usado no pedido");
        st.orders.put(o.id, o);
        return orderJson(o);
    }

    private Order ownOrder(User u, String id) {
        Order o = id == null ? null : st.orders.get(id);
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(404, "Pedido não encontrado: " + id);
        // An unpaid Pix order expires after the app's ten-minute countdown.
        if ("processing".equals(o.status) && System.currentTimeMillis() - o.createdAt > State.PIX_TTL_MILLIS) {
            setStatus(o, "expired");
        }
        return o;
    }

    private static void setStatus(Order o, String status) {
        o.status = status;
        o.statusAt = System.currentTimeMillis();
        o.history.put(status, State.iso(o.statusAt));
    }

    /** Each look at an order moves it one step: processing (Pix unpaid) -> waiting -> accepted -> driving -> finished. */
    private static Order advance(Order o) {
        switch (o.status) {
            case "processing" -> setStatus(o, "waiting");
            case "waiting" -> setStatus(o, "accepted");
            case "accepted" -> setStatus(o, "driving");
            case "driving" -> setStatus(o, "finished");
            default -> { }
        }
        return o;
    }

    /** Open orders (a JSON array, as the app casts it to ArrayList) or the rest, newest first. */
    private List<Map<String, Object>> myOrders(User u, boolean open) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (!o.userId.equals(u.id)) continue;
            ownOrder(u, o.id);
            if (OPEN.contains(o.status) == open) out.add(0, orderJson(o));
        }
        return out;
    }

    private Object finish(Call c) {
        Order o = ownOrder(c.user(), c.required("id"));
        if (!OPEN.contains(o.status) || "processing".equals(o.status)) {
            throw new ApiError(422, "Pedido não pode ser finalizado (status " + o.status + ")");
        }
        setStatus(o, "finished");
        return null;
    }

    private Object rate(Call c) {
        Order o = ownOrder(c.user(), c.param(0));
        if (!"finished".equals(o.status)) throw new ApiError(422, "Só é possível avaliar pedidos entregues");
        double rating;
        try {
            rating = Double.parseDouble(c.required("rating"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Nota inválida");
        }
        if (rating < 1 || rating > 5) throw new ApiError(422, "A nota deve ser de 1 a 5");
        o.rating = rating;
        o.ratingMessage = c.str("message");
        return null;
    }

    private Object cancel(Call c) {
        User u = c.user();
        String reasonId = c.required("reason_id");
        if (seed.cancellationReasons.stream().noneMatch(r -> r.id.equals(reasonId))) {
            throw new ApiError(404, "Motivo de cancelamento não encontrado: " + reasonId);
        }
        Order o = ownOrder(u, c.required("order_id"));
        if (!CANCELLABLE.contains(o.status)) throw new ApiError(422, "Pedido não pode mais ser cancelado (status " + o.status + ")");
        setStatus(o, "user_cancelled");
        if (o.walletDiscount > 0) st.addWalletTx(u, "credit", o.walletDiscount, "Pedido " + o.number, "Estorno de pedido cancelado");
        if (o.giftcard != null) st.usedGiftCards.remove(o.giftcard);
        return null;
    }

    private Object timeline(Order o) {
        String[][] steps = {{"waiting", "Pedido recebido"}, {"accepted", "Pedido aceito pela revenda"},
                {"driving", "Saiu para entrega"}, {"finished", "Pedido entregue"}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] s : steps) {
            String date = o.history.get(s[0]);
            out.add(obj("icon", null, "description", s[1], "date", date, "enabled", date != null));
        }
        if (o.status.endsWith("cancelled") || o.status.equals("expired")) {
            out.add(obj("description", "Pedido cancelado", "date", o.history.get(o.status), "enabled", true));
        }
        return out;
    }

    private Map<String, Object> orderJson(Order o) {
        Seed.Reseller r = o.reseller;
        Seed.Brand brand = seed.brand(r.brandId);
        User u = st.users.get(o.userId);
        Address a = o.address;
        boolean driverAssigned = List.of("accepted", "driving", "finished").contains(o.status);
        Double driverLat = null, driverLng = null;
        if (driverAssigned) {
            boolean atHome = a.lat != null && a.lng != null;
            double f = !atHome || o.status.equals("accepted") ? 0 : o.status.equals("driving") ? 0.5 : 1;
            driverLat = atHome ? r.lat + (a.lat - r.lat) * f : r.lat;
            driverLng = atHome ? r.lng + (a.lng - r.lng) * f : r.lng;
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Line l : o.lines) {
            Map<String, Object> p = productResponse(l.product, l.unitPrice, l.quantity);
            p.put("price", State.round2(l.unitPrice * l.quantity));
            p.put("observation", l.product.observation);
            products.add(p);
        }
        List<Map<String, Object>> payments = new ArrayList<>();
        for (Seed.PayMethod m : r.paymentMethods) payments.add(paymentJson(m, null));
        Map<String, Object> payment = o.card != null
                ? obj("id", o.card.id, "name", "Cartão " + o.card.brand, "is_money", false, "type", "CARD", "slug", "inapp",
                      "is_inapp", true, "value", State.money(o.total), "card_brand", o.card.brand)
                : o.payMethod != null ? paymentJson(o.payMethod, o) : null;
        long expiresIn = State.PIX_TTL_MILLIS - (System.currentTimeMillis() - o.createdAt);
        long delivered = st.orders.values().stream().filter(k -> k.reseller == r && "finished".equals(k.status)).count();
        // "date" and "canceled_at" are shown as sent: in DateFormats' pattern, and with a space that the finished screen
        // turns into " - ".
        return obj("id", o.id, "order_number", o.number, "order_code", o.number, "status", o.status,
                "date", State.local(o.createdAt, "dd/MM/yyyy - HH:mm"), "delivery_time", r.deliveryTime,
                "delivery_time_initial", State.iso(o.createdAt + 30 * 60_000L),
                "delivery_time_final", State.iso("finished".equals(o.status) ? o.statusAt : o.createdAt + 50 * 60_000L),
                "delivery_hour", State.clock(o.createdAt + 50 * 60_000L),
                "address", obj("id", a.id, "street", a.street, "neighborhood", a.neighborhood, "number", a.number,
                        "zip", a.zip, "city", a.city, "state", a.state, "country", a.country, "ref", a.ref,
                        "complement", a.complement, "lat", a.lat, "long", a.lng),
                "user", u == null ? null : obj("id", u.id, "name", u.name, "phone", u.phone),
                "driver", driverAssigned ? obj("id", "drv_" + r.id, "name", r.driverName, "phone", r.phone) : null,
                "driver_delivered_orders", driverAssigned ? r.driverDeliveries + delivered : null,
                "payment_method", payment,
                "card", o.card == null ? null : obj("brand", o.card.brand, "id", o.card.id, "number", o.card.number, "is_credit", true),
                "payment_method_name", payment == null ? "Saldo e descontos" : payment.get("name"),
                // The app draws the change line itself from "change".
                "payment_method_complement", o.card != null ? o.card.number : null,
                "installments", o.installments,
                "installment_value", o.installments == null ? null : State.round2(o.total / o.installments),
                "total_with_interest_rate", o.installments == null ? null : o.total,
                "products", products,
                "reseller", obj("id", r.id, "name", r.name, "display_name", r.displayName,
                        "accept_money", r.paymentMethods.stream().anyMatch(m -> "MONEY".equals(m.type)),
                        "accept_card", r.paymentMethods.stream().anyMatch(m -> m.type.contains("CARD")),
                        "online_payment_enabled", r.paymentMethods.stream().anyMatch(m -> m.isInapp),
                        "picture", r.logo, "rating", r.rating, "enabled", r.enabled, "open_hour", r.openingTime,
                        "when_open", r.whenOpen, "payments", payments, "phone", r.phone),
                "brand", brand == null ? null : brand.name, "brand_color", brand == null ? null : brand.color,
                "rating", o.rating, "reseller_note", o.ratingMessage, "type", o.rating == null ? "NotRated" : "Rated",
                "price", State.money(o.subtotal), "discount", o.discount, "total", o.total, "coupon", o.coupon,
                "change", o.change, "service_tax", State.brl(o.serviceTax), "wallet_discount", o.walletDiscount > 0 ? o.walletDiscount : null,
                "traceable", r.traceable, "confirmation_code", o.confirmationCode,
                "payment_qrcode", o.pixCode,
                "payment_qrcode_image", o.pixCode == null ? null : PIX_IMAGE,
                "expires_in", o.pixCode != null && o.status.equals("processing") ? Math.max(0, expiresIn / 1000) : null,
                "canceled_at", o.status.endsWith("cancelled") ? State.local(o.statusAt, "dd/MM/yyyy HH:mm") : null,
                "permitted_cancel", CANCELLABLE.contains(o.status), "delayed", false,
                "driver_latitude", driverLat, "driver_longitude", driverLng,
                "driver_location_updated_at", driverAssigned ? State.iso(System.currentTimeMillis()) : null);
    }

    /** Order PaymentMethod (is_money/type/slug/is_inapp, plus value and change when inside an order). */
    private static Map<String, Object> paymentJson(Seed.PayMethod m, Order o) {
        return obj("id", m.id, "name", m.name, "is_money", "MONEY".equals(m.type), "type", m.type, "slug", m.slug,
                "is_inapp", m.isInapp, "value", o == null ? null : State.money(o.total),
                "change", o == null || o.change == null ? null : State.money(o.change));
    }

    /** A 1x1 PNG in base64, standing for the Pix QR code image. */
    private static final String PIX_IMAGE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    // ---- directions (the app points DirectionsService at this server by a setting) ----

    /** A one-step route whose polyline is the straight line from origin to destination ("lat,lng" each). */
    private Object directions(Call c) {
        double[] from = latLng(c.query.get("origin"));
        double[] to = latLng(c.query.get("destination"));
        // Google's Directions API follows roads and gives each route an overview_polyline, and
        // each leg a distance, a duration, start and end addresses and usually several steps. This
        // stub gives one route with one leg and one step, whose polyline runs straight from origin
        // to destination. It reads no query parameter but origin and destination, so mode,
        // waypoints and key change nothing.
        String points = encode(from[0], from[1], 0, 0) + encode(to[0], to[1], from[0], from[1]);
        return obj("status", "OK", "routes", List.of(obj("legs", List.of(obj("steps",
                List.of(obj("polyline", obj("points", points))))))));
    }

    /**
     * Google's Directions API also accepts addresses and place ids as origin and destination, and
     * reports a bad request as a 200 reply with a status such as INVALID_REQUEST or NOT_FOUND in
     * the body. This stub takes only "lat,lng", and throws an ApiError with 400 for anything else,
     * a missing value included.
     */
    private static double[] latLng(String s) {
        try {
            String[] parts = s.split(",");
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new ApiError(400, "Coordenadas inválidas (esperado \"lat,lng\"): " + s);
        }
    }

    /** Google encoded polyline of one point, as a delta from the previous point. */
    private static String encode(double lat, double lng, double prevLat, double prevLng) {
        return encodeValue(Math.round(lat * 1e5) - Math.round(prevLat * 1e5))
                + encodeValue(Math.round(lng * 1e5) - Math.round(prevLng * 1e5));
    }

    private static String encodeValue(long v) {
        long x = v < 0 ? ~(v << 1) : v << 1;
        StringBuilder sb = new StringBuilder();
        while (x >= 0x20) {
            sb.append((char) ((0x20 | (x & 0x1f)) + 63));
            x >>= 5;
        }
        sb.append((char) (x + 63));
        return sb.toString();
    }
}
