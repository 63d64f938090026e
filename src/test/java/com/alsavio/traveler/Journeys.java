package com.alsavio.traveler;

import com.alsavio.traveler.acttivites.ui.CompanyActivity;
import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;

/** The ways in that several jobs share, taken as a user takes them. */
public final class Journeys {
    private Journeys() {
    }

    /** MarketActivity after its refresh icon stored the whole catalog. */
    public static MarketActivity syncedMarket() {
        MarketActivity market = Ui.open(MarketActivity.class, null);
        Ui.tap(market, "تحديث");
        Await.until("the catalog in Room", () -> Ui.count("SELECT COUNT(*) FROM currency") == 2
                && Ui.count("SELECT COUNT(*) FROM productitem") == 8 && Ui.count("SELECT COUNT(*) FROM orderStatus") == 4);
        return market;
    }

    /** A market tile, then a company tile: the company's trips in NavTabActivity. */
    public static NavTabActivity company(String market, String company) {
        MarketActivity markets = syncedMarket();
        Ui.waitFor(markets, market);
        Ui.tap(markets, market);
        CompanyActivity companies = Ui.follow(markets, CompanyActivity.class);
        Ui.waitFor(companies, company);
        Ui.tap(companies, company);
        return Ui.follow(companies, NavTabActivity.class);
    }
}
