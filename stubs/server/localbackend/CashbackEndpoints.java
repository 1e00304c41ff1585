// Stands in for the app's HTTP backend: the cashback list, bill upload, account, withdrawal and referrals (issue 13).
package localbackend;

class CashbackEndpoints {

    static void register(LocalBackend b) {
    }
}
