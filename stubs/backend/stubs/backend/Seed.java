// Replacement of the app's backend for tests and local runs: the seed data (catalog, resellers, promos) and its loader.
package stubs.backend;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Read-only data from seed.json. JSON keys are the snake_case forms of the field names
 * (displayName = "display_name"). Loaded from, in order: the file named by the system property
 * "stubs.seed", the class path resource /stubs/backend/seed.json, the file stubs/backend/seed.json
 * relative to the working directory.
 */
final class Seed {

    static final class Brand {
        String id, name, color;
    }

    static final class Category {
        String id, name, picture, slug;
        int position;
    }

    static final class Product {
        String id, name, desc, details, limit, picture, picture2, picture3, picture4;
        String brandId, categoryId, observation;
        double price;
        boolean topSeller;
    }

    /** A product a reseller carries, at that reseller's price. */
    static final class Offer {
        String id;
        double price;
    }

    /** One payment method a reseller accepts. type is MONEY, CARD, CARD_ON_DELIVERY, PIX_ON_DELIVERY or PIX. */
    static final class PayMethod {
        String id, name, type, slug, icon, picture, receiver;
        boolean isInapp, onDelivery, isDebit;
    }

    static final class Badge {
        String name, iconPng, backgroundColor, labelColor;
    }

    static final class Reseller {
        String id, name, displayName, fullDisplayName, brandId, logo, phone, zoneId;
        String deliveryTime, openingTime, whenOpen, driverName;
        double deliveryFee, rating, lat, lng;
        /** Deliveries its driver made before this server started. */
        int driverDeliveries;
        boolean enabled, isDebit, traceable;
        List<Offer> products;
        List<PayMethod> paymentMethods;
        List<Badge> badges;
    }

    /** A section of the payment screen: in-app methods (plus the user's cards) or on-delivery ones. */
    static final class Section {
        String header;
        boolean inApp;
        JsonObject bottomAction;
    }

    static final class Banner {
        String id, name, picture, step, slug;
        JsonObject link;
    }

    static final class Reason {
        String id, name;
    }

    static final class Coupon {
        String id, code, text;
        double discount;
        boolean percent;
    }

    static final class GiftCard {
        String code;
        double value;
    }

    static final class Tutorial {
        String id, name, desc, picture;
    }

    List<Brand> brands;
    List<Category> categories;
    List<Product> products;
    List<Reseller> resellers;
    List<Section> paymentSections;
    List<Banner> banners;
    List<Reason> cancellationReasons;
    List<Coupon> coupons;
    List<GiftCard> giftcards;
    List<Tutorial> tutorial;

    static Seed load() {
        try (Reader reader = open()) {
            Seed seed = Backend.GSON.fromJson(reader, Seed.class);
            if (seed == null || seed.products == null || seed.resellers == null) {
                throw new IllegalStateException("seed.json lacks products or resellers");
            }
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static Reader open() throws IOException {
        String override = System.getProperty("stubs.seed");
        if (override != null && !override.isBlank()) {
            return Files.newBufferedReader(Path.of(override), StandardCharsets.UTF_8);
        }
        InputStream resource = Seed.class.getResourceAsStream("/stubs/backend/seed.json");
        if (resource != null) return new InputStreamReader(resource, StandardCharsets.UTF_8);
        return Files.newBufferedReader(Path.of("stubs/backend/seed.json"), StandardCharsets.UTF_8);
    }

    Brand brand(String id) {
        return brands.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
    }

    Product product(String id) {
        return products.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    Reseller reseller(String id) {
        return resellers.stream().filter(r -> r.id.equals(id)).findFirst().orElse(null);
    }
}
