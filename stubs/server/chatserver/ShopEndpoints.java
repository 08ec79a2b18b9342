package chatserver;

import java.util.ArrayList;
import java.util.Collections;

import app.model.Contact;
import app.model.Event;
import app.model.GroupDetail;
import app.model.Preferences;
import app.model.ReferenceList;
import app.model.Response2;
import app.model.Token;

/**
 * The store: products, purchase verification and the purchase-history upload. A purchase token
 * reads "<productId>.<anything>" (as the billing stand-in makes them) and is verified once.
 */
final class ShopEndpoints {
    private final ChatServer server;

    ShopEndpoints(ChatServer server) {
        this.server = server;
        server.serve("POST", "/lokoum/izvestia", this::products);
        server.serve("POST", "/gnosis/touse/celesta", this::verifyPurchase);
        server.serve("POST", "/dace/trapunto/deanery", this::verifySubscription);
        server.serve("POST", "/wee/plica/luik/hospital", this::purchaseHistory);
    }

    /**
     * One product list per tag asked for, in the order asked. The first-charge offer is empty once
     * the member has bought a one-time product.
     */
    private Object products(Request request) {
        Event event = request.body(Event.class);
        if (event.tags == null || event.tags.isEmpty()) {
            throw new Failure("no product group asked for");
        }
        GroupDetail detail = new GroupDetail();
        detail.responses = new ArrayList<>();
        for (Integer tag : event.tags) {
            Response2 response = new Response2();
            response.items = new ArrayList<>();
            boolean offered = tag != null && !(tag == Product.FIRST_CHARGE && request.member.bought);
            for (Product product : server.products) {
                if (offered && product.group == tag) {
                    response.items.add(product.toAccount());
                }
            }
            detail.responses.add(response);
        }
        Contact store = new Contact();
        store.contactName = "Google Play";
        detail.contacts = Collections.singletonList(store);
        return detail;
    }

    /**
     * A one-time purchase: credits the product's coins.
     */
    private Object verifyPurchase(Request request) {
        Product product = verify(request.body(Token.class).value, false);
        request.member.balance += product.coins;
        request.member.bought = true;
        return request.member.toUserInfo();
    }

    /**
     * A subscription: makes the member a VIP.
     */
    private Object verifySubscription(Request request) {
        verify(request.body(Preferences.class).dateFormat, true);
        request.member.memberStatus = 1;
        return request.member.toUserInfo();
    }

    private Product verify(String purchaseToken, boolean subscription) {
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            throw new Failure("purchase token missing");
        }
        if (server.verifiedPurchases.contains(purchaseToken)) {
            throw new Failure("purchase already verified");
        }
        for (Product product : server.products) {
            if (purchaseToken.startsWith(product.id + ".")) {
                if (product.subscription() != subscription) {
                    throw new Failure(product.id + (subscription ? " is not a subscription" : " is a subscription"));
                }
                server.verifiedPurchases.add(purchaseToken);
                return product;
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
}
