package chatserver;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Account;
import app.model.Contact;
import app.model.Event;
import app.model.Group;
import app.model.GroupDetail;
import app.model.PayUrl;
import app.model.Phone;
import app.model.Preferences;
import app.model.ReferenceList;
import app.model.Response2;
import app.model.Subscription;
import app.model.Token;
import model.PayOrder;

/**
 * The store: goods and the first-charge offer per region with the region's pay methods, pay orders,
 * purchase verification and the purchase-history upload. A purchase token reads
 * "<productId>.<anything>" (as the billing stand-in makes them) and credits once.
 */
final class ShopEndpoints {
    private final ChatServer server;
    private final Map<String, Region> regions = new LinkedHashMap<>();
    /**
     * Every goods' pay options, by id (Subscription.monthsRemaining on the wire).
     */
    private final Map<Integer, Option> options = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /**
     * The member each verified purchase token was verified for.
     */
    private final Map<String, Member> verified = new HashMap<>();

    ShopEndpoints(ChatServer server) {
        this.server = server;
        region("us", "United States", "$", 1, method("Card", "stripe", "card"));
        region("in", "India", "₹", 83, method("UPI", "razorpay", "upi"), method("Paytm", "razorpay", "paytm"));
        region("br", "Brasil", "R$", 5, method("Pix", "ebanx", "pix"));
        region("jp", "Japan", "¥", 150);
        server.serve("POST", "/lokoum/izvestia", this::products);
        server.serve("POST", "/solitary/canna/chetnik/hornwork", this::pay);
        server.serveOpen("GET", "/pay/checkout", this::checkout);
        server.serve("POST", "/gnosis/touse/celesta", this::verifyPurchase);
        server.serve("POST", "/dace/trapunto/deanery", this::verifySubscription);
        server.serve("POST", "/wee/plica/luik/hospital", this::purchaseHistory);
    }

    /**
     * One product list per tag asked for, in the order asked, of the products on sale; coin goods
     * (tags 0 and 3) are those of the region named in the request, with its pay methods and the
     * list of regions. The first-charge offer is empty once the member has bought a one-time
     * product.
     */
    private Object products(Request request) {
        Event event = request.body(Event.class);
        if (event.tags == null || event.tags.isEmpty()) {
            throw new Failure("no product group asked for");
        }
        Region region = regions.get(event.region);
        GroupDetail detail = new GroupDetail();
        detail.productLists = new ArrayList<>();
        for (Integer tag : event.tags) {
            if (region == null && tag != null && tag != Product.VIP) {
                throw new Failure("no shop in region " + event.region);
            }
            Response2 response = new Response2();
            response.items = new ArrayList<>();
            boolean offered = tag != null && !(tag == Product.FIRST_CHARGE && request.member.bought);
            for (Product product : server.products) {
                if (offered && product.group == tag && !server.offSale.contains(product.id)) {
                    response.items.add(tag == Product.VIP ? product.toAccount() : region.goods(product));
                }
            }
            detail.productLists.add(response);
        }
        if (region != null) {
            detail.payMethods = region.methods;
            detail.group = new Group();
            detail.group.regions = new ArrayList<>();
            for (Region each : regions.values()) {
                detail.group.regions.add(each.phone);
            }
        }
        return detail;
    }

    /**
     * Opens a pay order for a goods' pay option through one of its region's pay methods other than
     * Google Play, and replies with the url of its pay page.
     */
    private Object pay(Request request) {
        PayOrder payOrder = request.body(PayOrder.class);
        Option option = options.get(payOrder.months);
        if (option == null || !option.product.id.equals(payOrder.locale)) {
            throw new Failure("no pay option " + payOrder.months + " for goods " + payOrder.locale);
        }
        if (option.play) {
            throw new Failure("pay option " + option.id + " is paid through Google Play");
        }
        Contact method = option.region.method(payOrder.company, payOrder.website);
        if (method == null || method.payType == 0) {
            throw new Failure("pay method " + payOrder.website + " is not offered in " + option.region.phone.countryCode);
        }
        if (payOrder.quantity < 1) {
            throw new Failure("quantity must be at least 1");
        }
        Order order = new Order("P" + (orders.size() + 1), option, method, payOrder.quantity);
        orders.put(order.id, order);
        PayUrl url = new PayUrl();
        url.url = server.url() + "pay/checkout?order=" + order.id;
        return url;
    }

    /**
     * The pay page of an order (the url WebActivity opens): what it charges, how and how many.
     */
    private Object checkout(Request request) {
        Order order = orders.get(request.param("order"));
        if (order == null) {
            throw new Failure("no order " + request.param("order"));
        }
        return order.toPage();
    }

    /**
     * A one-time purchase: credits the product's coins and its Google Play bonus, once per token,
     * and consumes it in the store, which then sells that product again.
     */
    private Object verifyPurchase(Request request) {
        String purchaseToken = request.body(Token.class).value;
        Product product = verify(request, purchaseToken, false);
        if (product != null) {
            request.member.balance += product.coins + product.bonus;
            request.member.bought = true;
            BillingClient.consume(purchaseToken);
        }
        return request.member.toUserInfo();
    }

    /**
     * A subscription: makes the member a VIP and credits its coins, once per token.
     */
    private Object verifySubscription(Request request) {
        Product product = verify(request, request.body(Preferences.class).dateFormat, true);
        if (product != null) {
            request.member.memberStatus = 1;
            request.member.balance += product.coins;
        }
        return request.member.toUserInfo();
    }

    /**
     * The product a purchase token buys, or null when the member had it verified before (several
     * screens verify the same purchase; it counts once).
     */
    private Product verify(Request request, String purchaseToken, boolean subscription) {
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            throw new Failure("purchase token missing");
        }
        for (Product product : server.products) {
            if (purchaseToken.startsWith(product.id + ".")) {
                if (product.subscription() != subscription) {
                    throw new Failure(product.id + (subscription ? " is not a subscription" : " is a subscription"));
                }
                Member owner = verified.putIfAbsent(purchaseToken, request.member);
                if (owner != null && owner != request.member) {
                    throw new Failure("purchase verified for another user");
                }
                return owner == null ? product : null;
            }
        }
        throw new Failure("unknown product in purchase token");
    }

    /**
     * Stores the member's purchase history and replies with all of it.
     */
    private Object purchaseHistory(Request request) {
        ReferenceList list = request.body(ReferenceList.class);
        if (list.references != null) {
            request.member.purchaseHistory.addAll(list.references);
        }
        ReferenceList stored = new ReferenceList();
        stored.references = request.member.purchaseHistory;
        return stored;
    }

    private void region(String code, String name, String currency, int rate, Contact... methods) {
        Region region = new Region(code, name, currency, rate);
        region.methods.add(method("Google Play", "google", "play"));
        region.methods.get(0).payType = 0;
        region.methods.addAll(Arrays.asList(methods));
        for (Product product : server.products) {
            if (product.group != Product.VIP) {
                region.add(new Option(options.size() + 1, region, product, true), options);
                if (region.methods.size() > 1 && product.group == Product.COINS) {
                    region.add(new Option(options.size() + 1, region, product, false), options);
                }
            }
        }
        regions.put(code, region);
    }

    /**
     * A pay method: its name, the channel and method codes a pay order names, 1 for a server pay.
     */
    private Contact method(String name, String channel, String code) {
        Contact method = new Contact();
        method.name = name;
        method.channel = channel;
        method.methodCode = code;
        method.payType = 1;
        method.iconUrl = server.url() + "media/pay/" + code + ".png";
        return method;
    }

    /**
     * A region's shop: its currency and pay methods (Google Play first) and its goods' pay options.
     */
    private static final class Region {
        final Phone phone = new Phone();
        final String currency;
        final int rate;
        final List<Contact> methods = new ArrayList<>();
        final List<Option> options = new ArrayList<>();

        Region(String code, String name, String currency, int rate) {
            phone.countryCode = code;
            phone.label = name;
            this.currency = currency;
            this.rate = rate;
        }

        void add(Option option, Map<Integer, Option> all) {
            options.add(option);
            all.put(option.id, option);
        }

        Contact method(String channel, String code) {
            for (Contact method : methods) {
                if (method.channel.equals(channel) && method.methodCode.equals(code)) {
                    return method;
                }
            }
            return null;
        }

        Account goods(Product product) {
            Account goods = product.toAccount();
            goods.payOptions = new ArrayList<>();
            for (Option option : options) {
                if (option.product == product) {
                    goods.payOptions.add(option.toSubscription());
                }
            }
            return goods;
        }
    }

    /**
     * One way to buy a goods in a region: through Google Play in dollars, or through the region's
     * other pay methods in its currency with a tenth more coins.
     */
    private static final class Option {
        final int id;
        final Region region;
        final Product product;
        final boolean play;

        Option(int id, Region region, Product product, boolean play) {
            this.id = id;
            this.region = region;
            this.product = product;
            this.play = play;
        }

        Subscription toSubscription() {
            Subscription option = new Subscription();
            option.monthsRemaining = id;
            option.seats = play ? 0 : 1;
            option.currency = play ? "$" : region.currency;
            int cents = play ? product.cents : product.cents * region.rate;
            option.price = cents % 100 == 0 ? String.valueOf(cents / 100)
                    : String.format(java.util.Locale.US, "%d.%02d", cents / 100, cents % 100);
            option.bonus = play ? product.bonus : product.coins / 10;
            return option;
        }
    }

    /**
     * A pay order: the goods' option bought, through which method, how many.
     */
    private static final class Order {
        final String id;
        final Option option;
        final Contact method;
        final int quantity;

        Order(String id, Option option, Contact method, int quantity) {
            this.id = id;
            this.option = option;
            this.method = method;
            this.quantity = quantity;
        }

        JsonObject toPage() {
            Subscription payOption = option.toSubscription();
            JsonObject page = new JsonObject();
            page.addProperty("order", id);
            page.addProperty("goods", option.product.id);
            page.addProperty("coins", (option.product.coins + payOption.bonus) * quantity);
            page.addProperty("price", payOption.currency + payOption.price);
            page.addProperty("quantity", quantity);
            page.addProperty("method", method.name);
            return page;
        }
    }
}
