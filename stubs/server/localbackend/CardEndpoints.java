// Stands in for the app's HTTP backend: loyalty cards: the card catalogue, each user's
// cards with their barcodes, the photos of their faces, and the brochures of a card's store.
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localbackend.LocalBackend.Refusal;
import localbackend.LocalBackend.Upload;

import java.util.ArrayList;
import java.util.List;

import static localbackend.LocalBackend.error;
import static localbackend.LocalBackend.json;

class CardEndpoints {

    /** Colours of cards the user names (card 0), by user card id. */
    private static final String[] OWN_COLOURS = {"#5E35B1", "#00897B", "#6D4C41", "#3949AB"};

    static void register(LocalBackend b) {
        // The catalogue to choose from; the call carries the token only.
        b.route("GET", "user/cards/list", c -> {
            if (c.state.userByToken(c.bearer()) == null) throw new Refusal(401, "Unauthorized: unknown or missing token");
            JsonArray popular = new JsonArray(), all = new JsonArray();
            for (State.Card card : c.state.cardCatalogue) {
                JsonObject item = json("id", card.id, "name", card.name, "logo", card.logo, "bg_color", card.bgColor);
                all.add(item);
                if (card.popular) popular.add(item);
            }
            return json("status", "success", "message", "", "popular_cards", popular, "all_cards", all);
        });

        // The user's cards, the last opened first; an empty wallet is "error" with a message.
        b.route("POST", "user/cards/get", c -> {
            State.User u = c.user();
            List<State.UserCard> mine = new ArrayList<>();
            for (State.UserCard uc : c.state.userCards) if (uc.userId == u.id) mine.add(uc);
            if (mine.isEmpty()) return error("You have not added any cards yet");
            mine.sort((x, y) -> x.lastAccess != y.lastAccess ? Long.compare(y.lastAccess, x.lastAccess) : y.id - x.id);
            JsonArray list = new JsonArray();
            for (State.UserCard uc : mine) {
                list.add(json("user_card_id", uc.id, "card_name", uc.name, "logo", logo(c.state, uc),
                        "background_color", colour(c.state, uc)));
            }
            return json("status", "success", "message", "", "cards", list);
        });

        // A card of the catalogue with its barcode; card 0 takes the name the user typed.
        b.route("POST", "user/cards/add", c -> {
            State.User u = c.user();
            String barcode = c.field("barcode");
            State.Card card = c.field("card_id").matches("\\d+") ? c.state.card(Integer.parseInt(c.field("card_id"))) : null;
            if (card == null) return error("Choose a card from the list");
            if (barcode.isEmpty()) return error("Enter the card number or scan its barcode");
            if (!barcode.matches("[ -~]{1,80}")) return error("This card number cannot be read");
            for (State.UserCard uc : c.state.userCards) {
                if (uc.userId == u.id && uc.cardId == card.id && uc.barcode.equals(barcode)) {
                    return error("This card is already in your wallet");
                }
            }
            State.UserCard uc = new State.UserCard();
            for (State.UserCard other : c.state.userCards) uc.id = Math.max(uc.id, other.id);
            uc.id++;
            uc.userId = u.id;
            uc.cardId = card.id;
            uc.name = card.id == 0 && !c.field("card_name").isEmpty() ? c.field("card_name") : card.name;
            uc.barcode = barcode;
            uc.barcodeFormat = c.field("barcode_format").isEmpty() ? "CODE_128" : c.field("barcode_format");
            uc.cardType = c.field("card_type");
            c.state.userCards.add(uc);
            return json("status", "success", "message", "Card added", "user_card_id", uc.id);
        });

        b.route("POST", "user/cards/detail", c -> {
            State.User u = c.user();
            State.UserCard uc = c.state.userCard(u, c.field("user_card_id"));
            if (uc == null) return error("Card not found");
            State.Card card = c.state.card(uc.cardId);
            JsonArray brochures = card == null || card.storeId == 0 ? new JsonArray() : OfferEndpoints.brochures(c.state, card.storeId);
            return json("status", "success", "message", "", "user_card_id", uc.id, "card_name", uc.name,
                    "logo", logo(c.state, uc), "background_color", colour(c.state, uc),
                    "barcode", uc.barcode, "barcode_format", uc.barcodeFormat,
                    "card_front", uc.frontUrl, "card_back", uc.backUrl, "brochures", brochures);
        });

        // The card was opened: it moves to the top of the wallet.
        b.route("POST", "user/cards/access", c -> {
            State.UserCard uc = c.state.userCard(c.user(), c.field("user_card_id"));
            if (uc == null) return error("Card not found");
            uc.lastAccess = System.nanoTime();
            return json("status", "success", "message", "");
        });

        b.route("DELETE", "user/cards/delete", c -> {
            State.UserCard uc = c.state.userCard(c.user(), c.field("user_card_id"));
            if (uc == null) return error("Card not found");
            c.state.userCards.remove(uc);
            return json("status", "success", "message", "Card deleted");
        });

        // Multipart: user_id, user_card_id, photo_type (front or back) and the picture as part file.
        b.route("POST", "user/cards/photo", c -> {
            State.UserCard uc = c.state.userCard(c.user(), c.field("user_card_id"));
            String face = c.field("photo_type");
            Upload file = c.files.get("file");
            if (uc == null) return error("Card not found");
            if (!face.equals("front") && !face.equals("back")) return error("Say which side of the card this is");
            if (file == null || file.bytes.length == 0) return error("No file uploaded");
            State.Picture photo = new State.Picture();
            photo.contentType = file.contentType;
            photo.bytes = file.bytes;
            String url = c.backend.mediaUrl("cards/" + uc.id + "/" + (++c.state.uploads) + "/" + face);
            if (face.equals("front")) {
                uc.front = photo;
                uc.frontUrl = url;
            } else {
                uc.back = photo;
                uc.backUrl = url;
            }
            return json("status", "success", "message", "Photo saved");
        });
    }

    private static String logo(State state, State.UserCard uc) {
        State.Card card = state.card(uc.cardId);
        return card == null ? "" : card.logo;
    }

    private static String colour(State state, State.UserCard uc) {
        State.Card card = state.card(uc.cardId);
        return uc.cardId != 0 && card != null ? card.bgColor : OWN_COLOURS[uc.id % OWN_COLOURS.length];
    }
}
