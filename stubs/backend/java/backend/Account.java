// Stand-in for the accounts kept by the app's backend REST API: a user, its children and what
// each child watched, liked and earned, held in memory by backend.BackendServer.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {
    final int id;
    final String email;
    final String password;
    final List<Child> children = new ArrayList<>();
    Child current;

    Account(int id, String email, String password) {
        this.id = id;
        this.email = email;
        this.password = password;
    }

    Child child(String id) {
        for (Child c : children) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    static final class Child {
        final String id;
        String name;
        String birthdate;
        String sex;
        /** URL of the uploaded picture, or null for the default one. */
        String pic;
        int views;
        final Map<Integer, Integer> viewsByVideo = new HashMap<>();
        /** Video ids, the latest view first. */
        final LinkedList<Integer> lastViewed = new LinkedList<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Set<String> achievements = new HashSet<>();

        Child(String id, String name, String birthdate, String sex) {
            this.id = id;
            this.name = name;
            this.birthdate = birthdate;
            this.sex = sex;
        }
    }
}
