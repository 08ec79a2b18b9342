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
    /**
     * Coins given on top of coins when bought through Google Play.
     */
    final int bonus;
    /**
     * The Google Play price in US cents; other pay methods charge it in their region's currency.
     */
    final int cents;

    private Product(String id, String name, int group, int credits, int coins, int bonus, int cents) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.credits = credits;
        this.coins = coins;
        this.bonus = bonus;
        this.cents = cents;
    }

    static List<Product> catalogue() {
        return Arrays.asList(
                new Product("vip_week", "VIP 1 week", VIP, 1, 50, 0, 299),
                new Product("vip_month", "VIP 1 month", VIP, 1, 300, 0, 999),
                new Product("vip_coins", "VIP coin pack", VIP, 2, 1000, 0, 1999),
                new Product("coins_60", "60 coins", COINS, 0, 60, 0, 99),
                new Product("coins_300", "300 coins", COINS, 0, 300, 0, 499),
                new Product("coins_980", "980 coins", COINS, 0, 980, 0, 1499),
                new Product("first_charge", "First charge 200 coins", FIRST_CHARGE, 2, 200, 100, 199));
    }

    boolean subscription() {
        return credits != 0 && credits != 2;
    }

    Account toAccount() {
        Account account = new Account();
        account.productId = id;
        // The first-charge offer's discount, shown on its banner.
        account.discount = group == FIRST_CHARGE ? "50% OFF" : name;
        account.displayName = name;
        account.credits = credits;
        account.coins = coins;
        account.goodsId = id;
        return account;
    }
}
