package com.google.firebase.database;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Test data: puts the database stand-in's tree back to stubs/data/firebase-seed.json (listeners see the change). */
public final class Seed {
    private Seed() {
    }

    public static void reset() throws Exception {
        try (InputStreamReader in = new InputStreamReader(Seed.class.getResourceAsStream("/firebase-seed.json"), StandardCharsets.UTF_8)) {
            FirebaseDatabase.getInstance().getReference().setValue(Mapper.fromJson(new JsonParser().parse(in)));
        }
    }
}
