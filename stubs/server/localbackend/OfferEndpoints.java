// Stands in for the app's HTTP backend: offers, brands, stores' offer pages, search, categories and notifications (issue 8).
package localbackend;

class OfferEndpoints {

    static void register(LocalBackend b) {
    }
}
