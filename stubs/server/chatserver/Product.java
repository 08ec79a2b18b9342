package chatserver;

import java.util.Arrays;
import java.util.List;

import app.model.Account;

/**
 * A store product of the server's catalogue. Its group is the products request's tag: 7 VIP
 * subscriptions, 0 coin goods, 3 the first-charge offer.
 */
final class Product {
    static final int VIP = 7;
    static final int COINS = 0;
    static final int FIRST_CHARGE = 3;

    final String id;
    final String name;
    final int group;
    /**
     * The app's product kind: 0 or 2 a one-time product, anything else a subscription.
     */
    final int credits;
    final int coins;

    private Product(String id, String name, int group, int credits, int coins) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.credits = credits;
        this.coins = coins;
    }

    static List<Product> catalogue() {
        return Arrays.asList(
                new Product("vip_week", "VIP 1 week", VIP, 1, 0),
                new Product("vip_month", "VIP 1 month", VIP, 1, 0),
                new Product("coins_60", "60 coins", COINS, 0, 60),
                new Product("coins_300", "300 coins", COINS, 0, 300),
                new Product("coins_980", "980 coins", COINS, 0, 980),
                new Product("first_charge", "First charge 200 coins", FIRST_CHARGE, 2, 200));
    }

    boolean subscription() {
        return credits != 0 && credits != 2;
    }

    Account toAccount() {
        Account account = new Account();
        account.lastName = id;
        account.firstName = name;
        account.displayName = name;
        account.credits = credits;
        account.age = coins;
        return account;
    }
}
