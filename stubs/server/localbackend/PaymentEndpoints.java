// Stands in for the app's HTTP backend: store payments, vouchers, promo codes, gift cards and saved cards (issue 11).
package localbackend;

class PaymentEndpoints {

    static void register(LocalBackend b) {
    }
}
