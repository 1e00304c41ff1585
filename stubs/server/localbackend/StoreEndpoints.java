// Stands in for the app's HTTP backend: stores, store detail, branches, store cash, products and cart (issue 10).
package localbackend;

class StoreEndpoints {

    static void register(LocalBackend b) {
    }
}
