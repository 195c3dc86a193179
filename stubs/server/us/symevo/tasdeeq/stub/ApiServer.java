/*
 * Stand-in for the app's backend API (cannot be had here): a small in-memory HTTP server on
 * 127.0.0.1 answering the requests that us.symevo.tasdeeq.WebAPI.RestClient sends, with the
 * paths, forms and JSON replies the app's code reads. The SMS gateway is outside too: each code
 * (sign-in, sign-up, password reset) is printed on System.out and kept here instead of being texted.
 */
package us.symevo.tasdeeq.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts on construction; {@link #url()} is the base URL to put in APIConfig.BASE_URL.
 * Every JSON reply is the envelope {"status": HTTP code, "message": text, "data": ...}.
 */
public class ApiServer {

    /** A user as the sign-in endpoints know it. */
    public static class User {
        public final long id;
        public final String phone;
        /** The last sign-in code the user verified; the app sends it again as its password. */
        public String code;
        public String name, email, address, cnic, fatherName, pictureLink, gender, dob, cnicExpiryDate, dateOfIssuance;
        public Integer cityId, provinceId;
        public Double latitude, longitude;
        public final Set<String> trustedDevices = new LinkedHashSet<>();
        /** The Tasdeeq card's documents: null before a card is submitted, else 0 under process, 1 approved, 2 rejected. */
        public Integer cnicFront, cnicBack;
        public String cardReason;
        /** Ids of the professions the user has chosen (at most five). */
        public final List<Integer> professions = new ArrayList<>();
        /** Worker verifications the user may still make. */
        public int freeVerifications, paidVerifications;
        // --- the older screens' account
        /** The password the older screens set (sign-up, change, reset); null while only codes sign the user in. */
        public String password;
        /** False once the account is deactivated, or while a number signed up without its code is unverified. */
        public boolean active = true;

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static class City {
        final int id, provinceId;
        final String englishName, urduName;
        final double latitude, longitude;
        final boolean major;
        final Object[][] towns; // {english, urdu, latitude, longitude}

        City(int id, int provinceId, String englishName, String urduName, double latitude, double longitude,
             boolean major, Object[]... towns) {
            this.id = id;
            this.provinceId = provinceId;
            this.englishName = englishName;
            this.urduName = urduName;
            this.latitude = latitude;
            this.longitude = longitude;
            this.major = major;
            this.towns = towns;
        }
    }

    private static final String BASE_PATH = "/app/";
    private static final String[] PROVINCES = {null, "Punjab", "Sindh", "Khyber Pakhtunkhwa", "Balochistan",
            "Islamabad Capital Territory", "Gilgit-Baltistan", "Azad Kashmir"};
    private static final City[] CITIES = {
            new City(1, 2, "Karachi", "کراچی", 24.8607, 67.0011, true,
                    new Object[]{"Clifton", "کلفٹن", 24.8138, 67.0300},
                    new Object[]{"Gulshan-e-Iqbal", "گلشن اقبال", 24.9180, 67.0971},
                    new Object[]{"Saddar", "صدر", 24.8556, 67.0226}),
            new City(2, 1, "Lahore", "لاہور", 31.5204, 74.3587, true,
                    new Object[]{"Gulberg", "گلبرگ", 31.5120, 74.3440},
                    new Object[]{"Model Town", "ماڈل ٹاؤن", 31.4834, 74.3260}),
            new City(3, 5, "Islamabad", "اسلام آباد", 33.6844, 73.0479, true,
                    new Object[]{"F-6", "ایف سکس", 33.7294, 73.0758},
                    new Object[]{"G-9", "جی نائن", 33.6870, 73.0290}),
            new City(4, 1, "Rawalpindi", "راولپنڈی", 33.5651, 73.0169, true),
            new City(5, 3, "Peshawar", "پشاور", 34.0151, 71.5249, false),
            new City(6, 4, "Quetta", "کوئٹہ", 30.1798, 66.9750, false),
            new City(7, 2, "Hyderabad", "حیدرآباد", 25.3960, 68.3578, false),
            new City(8, 1, "Faisalabad", "فیصل آباد", 31.4504, 73.1350, false),
            new City(9, 1, "Multan", "ملتان", 30.1575, 71.5249, false),
            new City(10, 6, "Gilgit", "گلگت", 35.9208, 74.3144, false),
            new City(11, 7, "Muzaffarabad", "مظفرآباد", 34.3700, 73.4711, false),
    };
    /** {id, englishTitle, urduTitle}. */
    static final Object[][] PROFESSIONS = {
            {1, "Plumber", "پلمبر"}, {2, "Electrician", "الیکٹریشن"}, {3, "Carpenter", "بڑھئی"},
            {4, "Painter", "رنگساز"}, {5, "Driver", "ڈرائیور"}, {6, "Cook", "باورچی"},
            {7, "Mason", "مستری"}, {8, "Gardener", "مالی"}, {9, "Security Guard", "چوکیدار"},
            {10, "Housemaid", "گھریلو ملازمہ"},
    };
    /** Voice-over titles the app plays; each is served as a short silent WAV. */
    private static final List<String> VOICE_OVERS = Arrays.asList("LoginScreen", "OtpScreen", "Jobscreenworker",
            "Createajobpostemployer", "HireworkerQRandCNICemployer", "WorkerTasdeeqCard", "EmployerTasdeeqCard",
            "Uploadfacephoto", "Previewofimage", "EnterCNIC", "Uploadfrontphototocnic");

    /** The price of one worker verification, in rupees. */
    public static final int PRICE_PER_VERIFICATION = 500;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Uploaded files (photos, slips), served back at files/NAME. */
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId = 1;

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public ApiServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    /** Base URL of the API, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a user who signs in with phone + code; cityId 0 leaves city and province unset. */
    public synchronized User addUser(String phone, String code, String name, int cityId) {
        User user = new User(nextUserId++, phone);
        user.code = code;
        user.name = name;
        if (cityId != 0) setCity(user, city(cityId), 0);
        usersByPhone.put(phone, user);
        return user;
    }

    public synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The bytes of a file the app uploaded, by the URL the stand-in gave it; null if there is none. */
    public synchronized byte[] file(String url) {
        String served = url() + "files/";
        return url == null || !url.startsWith(served) ? null : files.get(url.substring(served.length()));
    }

    /** The last sign-in code "texted" to phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return pendingCodes.get(phone);
    }

    // ---------------------------------------------------------------------------------------------

    private static class Request {
        String method, path, contentType;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        /** File parts of a multipart body, by part name. */
        Map<String, byte[]> files = new HashMap<>();
        JsonObject json;
        String authorization;
    }

    private static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request req = read(exchange);
            synchronized (this) {
                reply = route(req);
            }
        } catch (HttpError e) {
            reply = envelope(e.code, e.getMessage(), null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(500, "Server error: " + e, null, null);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) throws HttpError {
        String p = r.path;
        Matcher m;
        if (r.method.equals("POST") && p.equals("auth/otp")) return sendLoginCode(r);
        if (r.method.equals("POST") && p.equals("auth/token")) return authToken(r);
        if (r.method.equals("GET") && p.equals("voice-overs")) return voiceOvers();
        if (r.method.equals("GET") && (m = match("voice-overs/(\\w+)\\.wav", p)) != null
                && VOICE_OVERS.contains(m.group(1))) return new Reply(200, "audio/wav", silentWav());
        if (r.method.equals("GET") && p.equals("provinces")) return provinces();
        if (r.method.equals("GET") && p.equals("cities")) {
            signedIn(r);
            return cities();
        }
        if (r.method.equals("GET") && (m = match("users/by-phone/([^/]+)", p)) != null) {
            signedIn(r);
            return ok("OK", userJson(existingUser(usersByPhone.get(m.group(1)))));
        }
        if (r.method.equals("PUT") && (m = match("users/(\\d+)/coordinates", p)) != null) {
            User user = ownUser(r, m.group(1));
            user.latitude = number(r.form, "latitude");
            user.longitude = number(r.form, "longitude");
            return ok("Updated", null);
        }
        if (r.method.equals("PUT") && (m = match("users/(\\d+)/city-province", p)) != null) {
            User user = ownUser(r, m.group(1));
            City city = city((int) number(r.form, "cityId"));
            if (city == null) throw new HttpError(400, "Unknown city");
            int provinceId = (int) number(r.form, "provinceId");
            if (provinceId != 0 && (provinceId >= PROVINCES.length || provinceId < 0))
                throw new HttpError(400, "Unknown province");
            setCity(user, city, provinceId);
            return ok("Updated", userJson(user));
        }
        if (r.method.equals("POST") && p.equals("trusted-devices")) return addTrustedDevice(r);
        if (r.method.equals("GET") && (m = match("files/([\\w.-]+)", p)) != null && files.containsKey(m.group(1)))
            return new Reply(200, m.group(1).endsWith(".pdf") ? "application/pdf" : "image/jpeg", files.get(m.group(1)));
        if (r.method.equals("GET") && p.equals("users/verified-documents")) return ok("OK", documents(userByPhone(r)));
        if (r.method.equals("POST") && p.equals("users/profile")) return updateProfile(r);
        if (r.method.equals("GET") && p.equals("professions")) {
            signedIn(r);
            List<Object> list = new ArrayList<>();
            for (Object[] pr : PROFESSIONS) list.add(professionJson(pr));
            return ok("OK", list);
        }
        if (r.method.equals("GET") && p.equals("users/professions")) {
            List<Object> list = new ArrayList<>();
            for (int id : userByPhone(r).professions) list.add(professionJson(profession(id)));
            return ok("OK", list);
        }
        if (r.method.equals("POST") && p.equals("users/professions")) return saveProfessions(r);
        if (r.method.equals("GET") && p.equals("verifications/summary")) {
            User user = userByPhone(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("paidAvailableVerifications", user.paidVerifications);
            d.put("freeVerifications", user.freeVerifications);
            d.put("perWorkerAmount", PRICE_PER_VERIFICATION);
            return ok("OK", d);
        }
        // --- notifications, profile picture
        if (r.method.equals("GET") && p.equals("notifications/count")) {
            User user = userByPhone(r);
            int unread = 0;
            for (Notification n : notifications) if (n.user == user && !n.read) unread++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Notifications", unread);
            return ok("OK", d);
        }
        if (r.method.equals("GET") && p.equals("notifications")) return listNotifications(userByPhone(r));
        if (r.method.equals("POST") && p.equals("users/profile/picture")) return updatePicture(r);
        // --- the Tasdeeq card (CNIC check, photo check, submission)
        if (r.method.equals("GET") && p.equals("tasdeeq-card/verify-cnic")) return verifyCnic(r);
        if (r.method.equals("POST") && p.equals("tasdeeq-card/cnic-check")) return checkCnicPhotos(r);
        if (r.method.equals("POST") && p.equals("tasdeeq-card")) return submitCard(r);
        // --- the older screens' account (sign-up, its code, password, profile, deactivation)
        if (r.method.equals("GET") && p.equals("signup/phone-status")) return phoneStatus(r.query.get("phoneNumber"));
        if (r.method.equals("POST") && (p.equals("signup/send-otp") || p.equals("signup/resend-otp"))) {
            textCode(r.query.get("phoneNumber"));
            return ok("Code sent", null);
        }
        if (r.method.equals("POST") && p.equals("signup/verify-otp")) return verifyPin(r);
        if (r.method.equals("POST") && p.equals("signup")) return signUp(body(r));
        if (r.method.equals("POST") && p.equals("password/forgot")) {
            // the app reads 405 as a number with no account
            if (usersByPhone.get(r.query.get("phoneNumber")) == null) throw new HttpError(405, "Mobile Number Not Registered!");
            textCode(r.query.get("phoneNumber"));
            return ok("Code sent", null);
        }
        if (r.method.equals("POST") && p.equals("password/forgot/verify")) return verifyResetCode(r);
        if (r.method.equals("POST") && p.equals("password/reset")) return resetPassword(body(r));
        if (r.method.equals("GET") && (m = match("provinces/(\\d+)/cities", p)) != null) {
            List<Object> list = new ArrayList<>();
            for (City c : CITIES) if (c.provinceId == Integer.parseInt(m.group(1))) list.add(place(c.id, c.englishName));
            return ok("OK", list);
        }
        if (r.method.equals("GET") && (m = match("cities/(\\d+)/districts", p)) != null) return ok("OK", places(DISTRICTS, m.group(1)));
        if (r.method.equals("GET") && (m = match("districts/(\\d+)/police-stations", p)) != null)
            return ok("OK", places(POLICE_STATIONS, m.group(1)));
        if (r.method.equals("GET") && p.equals("users/me")) return ok("OK", account(signedIn(r)));
        if (r.method.equals("PUT") && p.equals("users/me")) {
            User user = signedIn(r);
            JsonObject j = body(r);
            if (string(j, "name") != null) user.name = string(j, "name");
            if (string(j, "email") != null) user.email = string(j, "email");
            return ok("Profile updated", account(user));
        }
        if (r.method.equals("PUT") && p.equals("users/me/password")) return changePassword(signedIn(r), body(r));
        if (r.method.equals("POST") && p.equals("account/deactivate")) return deactivate(signedIn(r), body(r));
        if (r.method.equals("POST") && p.equals("account/reactivate")) {
            existingUser(usersByPhone.get(string(body(r), "phoneNumber"))).active = true;
            return ok("Account reactivated", null);
        }
        // --- posting jobs, posted jobs, workers by profession or CNIC, hiring, my workers
        if (r.method.equals("POST") && (m = match("jobs/(task|part-time|full-time)", p)) != null) return postJob(r, m.group(1));
        if (r.method.equals("GET") && p.equals("jobs/posted")) {
            List<Object> list = new ArrayList<>();
            for (Job job : jobsOf(userByPhone(r))) list.add(postedJson(job));
            return ok("OK", list);
        }
        if (r.method.equals("GET") && (m = match("professions/(\\d+)/workers", p)) != null) {
            signedIn(r);
            List<Object> list = new ArrayList<>();
            for (User u : usersByPhone.values())
                if (u.professions.contains(Integer.parseInt(m.group(1)))) list.add(workerJson(u));
            return ok("OK", list);
        }
        if (r.method.equals("GET") && p.equals("workers/by-cnic")) {
            signedIn(r);
            User worker = byCnic(r.query.get("cnic"));
            if (worker == null || police(worker).isEmpty()) throw new HttpError(400, "No verified worker for this CNIC");
            return ok("OK", workerJson(worker));
        }
        if (r.method.equals("POST") && p.equals("jobs/hire")) return hireForJob(r);
        if (r.method.equals("POST") && p.equals("jobs/quick-hire")) return quickHire(r);
        if (r.method.equals("GET") && p.equals("hires/my-workers")) {
            User employer = ownUser(r, r.query.get("userId"));
            List<Object> list = new ArrayList<>();
            for (Job job : jobsOf(employer)) for (Hire h : job.hires) list.add(hireJson(h));
            return ok("OK", list);
        }
        if (r.method.equals("PUT") && p.equals("hires/end")) return endEmployment(r);
        if (r.method.equals("POST") && p.equals("hires/rating")) return rateWorker(r);
        // --- invoices for verification credits, payment slips, PDFs
        if (r.method.equals("POST") && p.equals("invoices")) return postInvoice(r);
        if (r.method.equals("GET") && p.equals("invoices")) {
            List<Object> list = new ArrayList<>();
            for (Invoice i : invoices(userByPhone(r).phone)) list.add(invoiceJson(i));
            return ok("OK", list);
        }
        if (r.method.equals("POST") && (m = match("invoices/(\\d+)/slip", p)) != null) return uploadSlip(r, m.group(1));
        if (r.method.equals("DELETE") && (m = match("invoices/(\\d+)", p)) != null) {
            Invoice invoice = ownInvoice(r, Integer.parseInt(m.group(1)));
            if (invoice.slip != null && !"rejected".equals(invoice.paymentStatus))
                throw new HttpError(400, "A paid invoice can't be deleted");
            invoicesById.remove(invoice.id);
            return ok("Invoice deleted", null);
        }
        if (r.method.equals("GET") && p.equals("invoices/transactions/pdf")) {
            List<String> lines = new ArrayList<>();
            User user = userByPhone(r);
            lines.add("Transaction history of " + user.phone);
            for (Invoice i : invoices(user.phone))
                lines.add(i.number + "   " + new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(i.date))
                        + "   " + i.workerCount + " verifications   Rs. " + i.amount + "   " + i.status + " / " + i.paymentStatus);
            return pdf(lines);
        }
        if (r.method.equals("GET") && (m = match("invoices/([\\w-]+)/pdf", p)) != null) {
            User user = signedIn(r);
            for (Invoice i : invoicesById.values())
                if (i.number.equals(m.group(1)) && i.user == user)
                    return pdf(Arrays.asList("Invoice " + i.number, "Customer: " + user.phone,
                            "Verifications: " + i.workerCount, "Amount: Rs. " + i.amount, "Status: " + i.status + " / " + i.paymentStatus));
            throw new HttpError(404, "Invoice not found");
        }
        // --- employer mini registration, cities of a province, Tasdeeq workers, verifications
        if (r.method.equals("POST") && p.equals("users/employer-profile")) return employerProfile(r);
        if (r.method.equals("GET") && (m = match("provinces/(\\d+)/cities", p)) != null) return provinceCities(Integer.parseInt(m.group(1)));
        if (r.method.equals("GET") && (m = match("worker-categories/(\\d+)/trades", p)) != null)
            return trades(signedIn(r), Long.parseLong(m.group(1)));
        if (r.method.equals("POST") && p.equals("tasdeeq-workers")) return addWorker(r);
        if (r.method.equals("GET") && p.equals("tasdeeq-workers")) {
            User owner = signedIn(r);
            List<Object> list = new ArrayList<>();
            for (TasdeeqWorker w : tasdeeqWorkers) if (w.owner == owner) list.add(workerListJson(w));
            return ok("OK", list);
        }
        if (r.method.equals("PUT") && p.equals("tasdeeq-workers")) return updateWorker(r);
        if (r.method.equals("GET") && (m = match("tasdeeq-workers/(\\d+)", p)) != null)
            return ok("OK", workerDetailsJson(ownWorker(r, m.group(1))));
        if (r.method.equals("POST") && (m = match("tasdeeq-workers/(\\d+)/end-employment", p)) != null)
            return endEmployment(ownWorker(r, m.group(1)));
        if (r.method.equals("POST") && p.equals("ratings")) return rateTasdeeqWorker(r);
        if (r.method.equals("POST") && p.equals("verifications/quick")) return quickVerify(r);
        if (r.method.equals("POST") && p.equals("tasdeeq-workers/re-verify")) return reVerify(r);
        // --- posted jobs ended and reposted, their applicants and hired workers
        if (r.method.equals("PUT") && (m = match("jobs/(task|part-time|full-time)/(\\d+)/end", p)) != null)
            return endJob(r, m.group(1), Long.parseLong(m.group(2)));
        if (r.method.equals("PUT") && (m = match("jobs/(\\d+)/repost", p)) != null) return repostJob(r, Long.parseLong(m.group(1)));
        if (r.method.equals("GET") && (m = match("jobs/(\\d+)/(applicants|hired)", p)) != null) {
            Job job = postedJob(signedIn(r), Long.parseLong(m.group(1)));
            if (!job.type.equals(r.query.get("jobType"))) throw new HttpError(400, "jobType does not match the job");
            List<Object> list = new ArrayList<>();
            if (m.group(2).equals("hired")) for (Hire h : job.hires) list.add(hireJson(h));
            else
                for (Application a : job.applications) {
                    Map<String, Object> applicant = workerBase(a.worker, "userName", "userImage");
                    applicant.put("latitude", a.latitude);
                    applicant.put("longitude", a.longitude);
                    list.add(applicant);
                }
            return ok("OK", list);
        }
        // --- the older screens' workers (verification status, employment timeline)
        if (r.method.equals("GET") && (m = match("tasdeeq-workers/(\\d+)/status", p)) != null)
            return ok("OK", ownWorker(r, m.group(1)).verificationStatus);
        if (r.method.equals("GET") && (m = match("tasdeeq-workers/(\\d+)/employment-timeline", p)) != null)
            return employmentTimeline(ownWorker(r, m.group(1)));
        // --- find work (jobs near me, applying, my applications)
        if (r.method.equals("GET") && (m = match("jobs/(task|part-time|full-time)/find", p)) != null) return findJobs(r, m.group(1));
        if (r.method.equals("POST") && (m = match("jobs/(task|part-time|full-time)/apply", p)) != null) return applyForJob(r, m.group(1));
        if (r.method.equals("GET") && p.equals("jobs/applied")) return appliedJobs(userByPhone(r));
        if (r.method.equals("POST") && p.equals("jobs/applications/cancel")) return cancelApplication(r);
        throw new HttpError(404, "No such endpoint: " + r.method + " " + p);
    }

    // --- the older screens' workers

    /** The worker's employments other than the one lasting here: each registration of the CNIC, by any employer. */
    private List<TasdeeqWorker> pastEmployments(TasdeeqWorker w) {
        List<TasdeeqWorker> list = new ArrayList<>();
        for (TasdeeqWorker x : tasdeeqWorkers) if (x.cnic.equals(w.cnic) && (x != w || x.employment != null)) list.add(x);
        return list;
    }

    /** getEmploymentTimeline: the worker and where they were employed, wrapped twice as the older screens read it. */
    private Reply employmentTimeline(TasdeeqWorker w) {
        List<Object> timeline = new ArrayList<>();
        for (TasdeeqWorker x : pastEmployments(w)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("city", x.city);
            e.put("from", x.registrationDate);
            e.put("to", x.employment == null ? "Present" : x.employment.to);
            timeline.add(e);
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("name", w.name);
        history.put("cnic", w.cnic);
        history.put("workerImageLink", w.pictureUrl);
        history.put("employmentTimelineList", timeline);
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("status", 200);
        inner.put("message", "OK");
        inner.put("data", history);
        return ok("OK", inner);
    }

    // --- notifications, profile picture, past employments

    /** A notice to a user of another job's event (an application, a hire, a verification result). */
    private static class Notification {
        final User user;
        final String heading, description;
        final long date = System.currentTimeMillis();
        boolean read;

        Notification(User user, String heading, String description) {
            this.user = user;
            this.heading = heading;
            this.description = description;
        }
    }

    private final List<Notification> notifications = new ArrayList<>();

    /** A worker's employment: hires start one, its end sets to, the employer's rating and feedback. */
    public static class Employment {
        public final User worker;
        public final String employer, profession;
        public final String from;
        public String to;
        public Integer rating;
        public String feedback;

        public Employment(User worker, String employer, String profession, String from) {
            this.worker = worker;
            this.employer = employer;
            this.profession = profession;
            this.from = from;
        }
    }

    public final List<Employment> employments = new ArrayList<>();

    /** Tells the user of an event: listed under the user's notifications, counted until they are read. */
    public synchronized void notify(User user, String title, String text) {
        notifications.add(new Notification(user, title, text));
    }

    /** The user's notifications, newest first; listing them reads them. */
    private Reply listNotifications(User user) {
        List<Object> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notification n = notifications.get(i);
            if (n.user != user) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("heading", n.heading);
            m.put("description", n.description);
            m.put("isRead", n.read);
            m.put("notificationDate", n.date);
            list.add(m);
            n.read = true;
        }
        return ok("OK", list);
    }

    /** Keeps the new picture (part userImage) as the user's and answers with the whole profile. */
    private Reply updatePicture(Request r) throws HttpError {
        User user = signedIn(r);
        if (!user.phone.equals(r.form.get("phoneNumber"))) throw new HttpError(403, "Not your account");
        byte[] image = r.files.get("userImage");
        if (image == null || image.length == 0) throw new HttpError(400, "userImage is required");
        user.pictureLink = store(image, "jpg");
        return updateProfile(r);
    }

    /** The mean of the ratings the user's employers gave; 0 before any. */
    private double rating(User user) {
        int count = 0, sum = 0;
        for (Employment e : employments)
            if (e.worker == user && e.rating != null) {
                count++;
                sum += e.rating;
            }
        return count == 0 ? 0 : (double) sum / count;
    }

    // --- the Tasdeeq card

    /** A submitted card: the uploaded photos' URLs, where it was made, and whether it is an employer's. */
    public static class Card {
        public String userImage, cnicFront, cnicBack;
        public boolean employer;
        public String latitude, longitude;
    }

    private final Map<Long, Card> cards = new HashMap<>();

    /** The card the user last submitted, or null. */
    public synchronized Card card(User user) {
        return cards.get(user.id);
    }

    /** The backend's admin approves the user's card documents. */
    public synchronized void approveCard(User user) {
        user.cnicFront = user.cnicBack = 1;
        user.cardReason = null;
        notify(user, "Tasdeeq Card Approved", "Your Tasdeeq Card has been verified.");
    }

    /** The backend's admin rejects the user's card documents, with the reason the user is shown. */
    public synchronized void rejectCard(User user, String reason) {
        user.cnicFront = user.cnicBack = 2;
        user.cardReason = reason;
        notify(user, "Tasdeeq Card Rejected", reason);
    }

    /** The user who holds this CNIC (13 digits), other than the caller, or null. */
    private User cnicHolder(String cnic, User caller) {
        for (User u : usersByPhone.values()) if (u != caller && cnic.equals(u.cnic)) return u;
        return null;
    }

    private static String cnicDigits(String cnic) throws HttpError {
        if (cnic == null || !cnic.matches("\\d{13}")) throw new HttpError(400, "Invalid CNIC");
        return cnic;
    }

    /** Whether the CNIC is free for the caller: code "true", or 400 when another user holds it. */
    private Reply verifyCnic(Request r) throws HttpError {
        User user = userByPhone(r);
        if (cnicHolder(cnicDigits(r.query.get("cnic")), user) != null) throw new HttpError(400, "CNIC already Registered");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 200);
        body.put("message", "CNIC available");
        body.put("code", "true");
        return json(200, body);
    }

    /**
     * Checks the face and CNIC photos: each must be a readable image. Reading the card's text is
     * beyond this stand-in, so the details come from what the backend knows of the user.
     */
    private Reply checkCnicPhotos(Request r) throws HttpError {
        User user = signedIn(r);
        byte[] face = r.files.get("userImage"), cnic = r.files.get("userCnicImage");
        if (face == null || cnic == null) throw new HttpError(400, "userImage and userCnicImage are required");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", isImage(cnic));
        d.put("imageVerificationStatus", isImage(face));
        d.put("name", user.name == null ? "" : user.name);
        d.put("fatherName", user.fatherName == null ? "" : user.fatherName);
        d.put("dateOfBirth", user.dob == null ? "" : user.dob);
        d.put("dateOfExpiry", user.cnicExpiryDate == null ? "" : user.cnicExpiryDate);
        return ok("CNIC checked", d);
    }

    private static boolean isImage(byte[] data) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the card's photos (the face photo becomes the profile picture) and its CNIC, and puts
     * the documents under process. A card under process or approved is not submitted again.
     */
    private Reply submitCard(Request r) throws HttpError {
        User user = signedIn(r);
        if (!user.phone.equals(r.form.get("phoneNumber"))) throw new HttpError(403, "Not your account");
        byte[] face = r.files.get("userImage"), front = r.files.get("cnicFront"), back = r.files.get("Back");
        if (face == null || front == null || back == null) throw new HttpError(400, "userImage, cnicFront and Back are required");
        String cnic = cnicDigits(r.form.get("cnic"));
        if (user.cnicFront != null && user.cnicFront != 2 && user.cnicBack != 2)
            return envelope(200, "Tasdeeq Card already submitted", null, 400);
        if (cnicHolder(cnic, user) != null) return envelope(200, "CNIC already Registered", null, 400);
        Card card = new Card();
        card.userImage = store(face, "jpg");
        card.cnicFront = store(front, "jpg");
        card.cnicBack = store(back, "jpg");
        card.employer = "true".equals(r.form.get("isEmployer"));
        card.latitude = r.form.get("latitude");
        card.longitude = r.form.get("longitude");
        cards.put(user.id, card);
        user.cnic = cnic;
        user.pictureLink = card.userImage;
        user.cnicFront = user.cnicBack = 0;
        user.cardReason = null;
        return ok("Tasdeeq Card submitted", null);
    }

    // --- the older screens' account

    /** {id, cityId, name}: districts of the seeded cities. */
    private static final Object[][] DISTRICTS = {
            {1, 1, "Karachi South"}, {2, 1, "Karachi East"}, {3, 1, "Karachi Central"}, {4, 2, "Lahore Cantonment"},
            {5, 2, "Lahore City"}, {6, 3, "Islamabad"}, {7, 4, "Rawalpindi"}, {8, 7, "Hyderabad"},
    };
    /** {id, districtId, name}. */
    private static final Object[][] POLICE_STATIONS = {
            {1, 1, "Clifton"}, {2, 1, "Boat Basin"}, {3, 1, "Darakhshan"}, {4, 2, "Gulshan-e-Iqbal"}, {5, 2, "Ferozabad"},
            {6, 3, "Nazimabad"}, {7, 4, "Defence A"}, {8, 5, "Anarkali"}, {9, 5, "Model Town"}, {10, 6, "Kohsar"},
            {11, 6, "Margalla"}, {12, 7, "Saddar Rawalpindi"}, {13, 8, "Latifabad"},
    };

    /** Numbers whose texted code was verified for a sign-up still to come. */
    private final Set<String> verifiedNumbers = new HashSet<>();
    /** Users whose password-reset code was verified, by id. */
    private final Set<Long> resets = new HashSet<>();

    private static JsonObject body(Request r) throws HttpError {
        if (r.json == null) throw new HttpError(400, "Body is not a JSON object");
        return r.json;
    }

    private static Map<String, Object> place(Object id, Object name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    /** The rows {id, parentId, name} under the parent, as {id, name}. */
    private static List<Object> places(Object[][] rows, String parentId) {
        List<Object> list = new ArrayList<>();
        for (Object[] row : rows) if (String.valueOf(row[1]).equals(parentId)) list.add(place(row[0], row[2]));
        return list;
    }

    /** The profile as the older screens read it: the user's, and whether the account is active. */
    private static Map<String, Object> account(User u) {
        Map<String, Object> m = userJson(u);
        m.put("active", u.active);
        return m;
    }

    /** Whether a number may sign up: free, or (body status 450) its account is deactivated. */
    private Reply phoneStatus(String phone) throws HttpError {
        if (phone == null || !phone.matches("03\\d{9}")) throw new HttpError(400, "Invalid mobile number");
        User user = usersByPhone.get(phone);
        if (user == null) return ok("Number available", null);
        if (!user.active) return envelope(400, "Your account is deactivated", null, 450);
        throw new HttpError(409, "Mobile number already registered");
    }

    /**
     * Uses the code texted to the number (the app reads 500 as a wrong code). A new number may then
     * sign up; an unverified account's number is verified; reactivation is the app's next call.
     */
    private Reply verifyPin(Request r) throws HttpError {
        String phone = r.query.get("phoneNumber"), pin = r.query.get("pin");
        if (pin == null || !pin.equals(pendingCodes.get(phone))) throw new HttpError(500, "Wrong OTP");
        pendingCodes.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) verifiedNumbers.add(phone);
        else if (!"true".equals(r.query.get("reactivate"))) user.active = true;
        return ok("OTP verified", null);
    }

    /** Makes the account; it is active when its number's code was verified first. */
    private Reply signUp(JsonObject j) throws HttpError {
        String phone = string(j, "phoneNumber"), name = string(j, "name"), password = string(j, "password");
        if (phone == null || !phone.matches("03\\d{9}")) throw new HttpError(400, "Invalid mobile number");
        if (usersByPhone.containsKey(phone)) throw new HttpError(409, "Mobile number already registered");
        if (name == null || name.isEmpty() || password == null || password.isEmpty())
            throw new HttpError(400, "Name and password are required");
        String cnic = cnicDigits(string(j, "cnic"));
        if (cnicHolder(cnic, null) != null) throw new HttpError(400, "CNIC already Registered");
        City city = j.has("cityId") ? city(j.get("cityId").getAsInt()) : null;
        if (city == null) throw new HttpError(400, "Unknown city");
        User user = new User(nextUserId++, phone);
        user.name = name;
        user.email = string(j, "email");
        user.address = string(j, "address");
        user.cnic = cnic;
        user.password = password;
        setCity(user, city, 0);
        user.active = verifiedNumbers.remove(phone);
        usersByPhone.put(phone, user);
        return ok("Account registered", null);
    }

    /** Uses the reset code texted to the number (400 when wrong); data is the user's id, whose password may then be set. */
    private Reply verifyResetCode(Request r) throws HttpError {
        String phone = r.query.get("phoneNumber"), otp = r.query.get("otp");
        User user = existingUser(usersByPhone.get(phone));
        if (otp == null || !otp.equals(pendingCodes.get(phone))) throw new HttpError(400, "Invalid code");
        pendingCodes.remove(phone);
        resets.add(user.id);
        return ok("Code verified", user.id);
    }

    private Reply resetPassword(JsonObject j) throws HttpError {
        long id = j.has("id") ? j.get("id").getAsLong() : 0;
        String password = string(j, "password");
        if (password == null || password.isEmpty()) throw new HttpError(400, "Password is required");
        if (!resets.remove(id)) throw new HttpError(403, "Verify the code sent to your number first");
        for (User u : usersByPhone.values()) if (u.id == id) u.password = password;
        return ok("Password changed", null);
    }

    /** 406: the old password is wrong; 405: the new one is the old one. */
    private Reply changePassword(User user, JsonObject j) throws HttpError {
        String old = string(j, "oldPass"), fresh = string(j, "newPass");
        if (user.password == null || !user.password.equals(old)) throw new HttpError(406, "Old Password is Incorrect");
        if (fresh == null || fresh.isEmpty()) throw new HttpError(400, "New password is required");
        if (fresh.equals(old)) throw new HttpError(405, "New password must be different than old password");
        user.password = fresh;
        return ok("Password changed", null);
    }

    private Reply deactivate(User user, JsonObject j) throws HttpError {
        if (!user.phone.equals(string(j, "phoneNumber"))) throw new HttpError(403, "Not your account");
        if (user.password == null || !user.password.equals(string(j, "password"))) throw new HttpError(400, "Incorrect Password");
        user.active = false;
        return ok("Account deactivated", null);
    }

    // --- posted jobs, their applications and hires

    /** A job an employer posts: "TaskJob", "PartTimeJob" or "FullTimeJob". Workers apply to it, the employer hires. */
    public static class Job {
        public final long id;
        public final String type;
        public final User poster;
        public final int profession;
        public final double latitude, longitude;
        public final String address, description;
        /** The recorded description's URL; "" without one. */
        public String audioUrl = "";
        /** Part- and full-time: the pay; "" for a task. */
        public String salary = "";
        /** Task: "Need Now", "Morning", "Afternoon" or "Evening"; null for the others. */
        public String time;
        /** yyyy-MM-dd: the task's day, or the day a part- or full-time job was posted. */
        public String date = today();
        /** Part-time: the shifts of each working day, e.g. Monday: [FullDay]. */
        public final Map<String, List<String>> schedule = new LinkedHashMap<>();
        public long createdAt = System.currentTimeMillis();
        /** When the job was last closed; null while it never was. */
        public Long updatedAt;
        public boolean active = true;
        public final List<Application> applications = new ArrayList<>();
        public final List<Hire> hires = new ArrayList<>();

        Job(long id, String type, User poster, int profession, double latitude, double longitude, String address,
            String description) {
            this.id = id;
            this.type = type;
            this.poster = poster;
            this.profession = profession;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.description = description;
        }
    }

    /** A worker's application to a job, from where the worker was. */
    public static class Application {
        public final User worker;
        public final double latitude, longitude;
        public final long created = System.currentTimeMillis();
        /** 0 pending, 1 hired, 2 closed with its job. */
        public int status;

        public Application(User worker, double latitude, double longitude) {
            this.worker = worker;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A worker hired into a job; its employment is the worker's record of it. */
    public static class Hire {
        public final Job job;
        public final User worker;
        public final double latitude, longitude;
        public final long created = System.currentTimeMillis();
        /** When the employment ended; null while it lasts. */
        public Long ended;
        public final Employment employment;

        Hire(Job job, User worker, double latitude, double longitude, Employment employment) {
            this.job = job;
            this.worker = worker;
            this.latitude = latitude;
            this.longitude = longitude;
            this.employment = employment;
        }
    }

    private static final List<String> JOB_TYPES = Arrays.asList("TaskJob", "PartTimeJob", "FullTimeJob");

    /** The job type a path's kind (task, part-time, full-time) names. */
    private static String jobType(String kind) {
        return kind.equals("task") ? "TaskJob" : kind.equals("part-time") ? "PartTimeJob" : "FullTimeJob";
    }
    private static final List<String> TASK_TIMES = Arrays.asList("Need Now", "Morning", "Afternoon", "Evening");

    public final List<Job> jobs = new ArrayList<>();
    private long nextJobId = 1;

    /** Posts an open job of this type ("TaskJob", "PartTimeJob" or "FullTimeJob") for the poster. */
    public synchronized Job addJob(User poster, String type, int profession, double latitude, double longitude,
                                   String address, String description) {
        if (!JOB_TYPES.contains(type)) throw new IllegalArgumentException("Unknown job type " + type);
        Job job = new Job(nextJobId++, type, poster, profession, latitude, longitude, address, description);
        jobs.add(job);
        return job;
    }

    /** Hires the worker into the job: the worker's employment starts today, the worker is told. */
    public synchronized Hire hire(Job job, User worker, double latitude, double longitude) {
        String employer = job.poster.name == null ? job.poster.phone : job.poster.name;
        String profession = (String) profession(job.profession)[1];
        Employment employment = new Employment(worker, employer, profession, today());
        employments.add(employment);
        Hire hire = new Hire(job, worker, latitude, longitude, employment);
        job.hires.add(hire);
        for (Application a : job.applications) if (a.worker == worker) a.status = 1;
        notify(worker, "You are hired", employer + " hired you as a " + profession);
        return hire;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private List<Job> jobsOf(User poster) {
        List<Job> list = new ArrayList<>();
        for (Job job : jobs) if (job.poster == poster) list.add(job);
        return list;
    }

    private Job postedJob(User poster, long id) throws HttpError {
        for (Job job : jobs) if (job.id == id && job.poster == poster) return job;
        throw new HttpError(404, "Job not found");
    }

    /** PostTaskJob, PostPartTimeJob, PostFullTimeJob: a multipart form, the recording as part audioUrl. */
    private Reply postJob(Request r, String kind) throws HttpError {
        User poster = signedIn(r);
        Map<String, String> f = r.form;
        if (!String.valueOf(poster.id).equals(f.get("posterUserId"))) throw new HttpError(403, "Not your account");
        int profession = (int) number(f, "professionId");
        if (profession(profession) == null) throw new HttpError(400, "Unknown profession");
        String address = f.get("address"), description = f.get("englishDescription");
        if (address == null || address.trim().isEmpty()) throw new HttpError(400, "address is required");
        if (description == null || description.trim().isEmpty()) throw new HttpError(400, "englishDescription is required");
        String type = jobType(kind);
        Map<String, List<String>> schedule = new LinkedHashMap<>();
        String time = f.get("taskTime"), date = f.get("taskDate"), salary = f.get("salary");
        if (type.equals("TaskJob")) {
            if (!TASK_TIMES.contains(time)) throw new HttpError(400, "taskTime must be one of " + TASK_TIMES);
            if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new HttpError(400, "taskDate must be yyyy-MM-dd");
        } else {
            if (salary == null || !salary.trim().matches("\\d+") || Long.parseLong(salary.trim()) <= 0)
                throw new HttpError(400, "salary must be a whole number above 0");
            if (type.equals("PartTimeJob")) {
                try {
                    for (Object day : GSON.fromJson(f.get("schedule"), List.class)) {
                        List<String> shifts = new ArrayList<>();
                        for (Object shift : (List<?>) ((Map<?, ?>) day).get("shifts")) shifts.add((String) shift);
                        schedule.put((String) ((Map<?, ?>) day).get("dayName"), shifts);
                    }
                } catch (RuntimeException e) {
                    throw new HttpError(400, "schedule must be a list of {dayName, shifts}");
                }
            }
        }
        Job job = addJob(poster, type, profession, number(f, "latitude"), number(f, "longitude"), address.trim(), description.trim());
        if (type.equals("TaskJob")) {
            job.time = time;
            job.date = date;
        } else {
            job.salary = salary.trim();
            job.schedule.putAll(schedule);
        }
        byte[] audio = r.files.get("audioUrl");
        if (audio != null && audio.length > 0) job.audioUrl = store(audio, "mp3");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", job.id);
        return ok("Job Posted Successfully", d);
    }

    /** GetWorkerHiredForPostedJob: a worker already hired into the job gets body status 201. */
    private Reply hireForJob(Request r) throws HttpError {
        User employer = signedIn(r);
        if (r.json == null) throw new HttpError(400, "A JSON body is required");
        Job job = postedJob(employer, longOf(r.json, "jobId"));
        if (!job.type.equals(string(r.json, "jobType"))) throw new HttpError(400, "jobType does not match the job");
        if (!job.active) throw new HttpError(400, "The job is closed");
        User worker = worker(employer, longOf(r.json, "workerId"));
        for (Hire h : job.hires)
            if (h.worker == worker && h.ended == null) return envelope(200, "Already Hired for This Job", null, 201);
        hire(job, worker, doubleOf(r.json, "latitude"), doubleOf(r.json, "longitude"));
        return ok("Worker Hired Successfully", null);
    }

    /** GetHiredFromQuickJob: a task needed now, posted on the spot, with the worker hired into it. */
    private Reply quickHire(Request r) throws HttpError {
        User employer = signedIn(r);
        if (r.json == null) throw new HttpError(400, "A JSON body is required");
        if (!String.valueOf(employer.id).equals(string(r.json, "posterUserId"))) throw new HttpError(403, "Not your account");
        int profession = (int) longOf(r.json, "professionId");
        if (profession(profession) == null) throw new HttpError(400, "Unknown profession");
        User worker = worker(employer, longOf(r.json, "workerUserId"));
        String date = string(r.json, "taskDate");
        if (date == null || !date.matches("\\d{2}-\\d{2}-\\d{4}")) throw new HttpError(400, "taskDate must be dd-MM-yyyy");
        String address = string(r.json, "address");
        double latitude = doubleOf(r.json, "latitude"), longitude = doubleOf(r.json, "longitude");
        Job job = addJob(employer, "TaskJob", profession, latitude, longitude, address == null ? "" : address, "");
        job.time = string(r.json, "taskTime");
        job.date = date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        hire(job, worker, latitude, longitude);
        return ok("Worker Hired Successfully", null);
    }

    /** SetEndEmployment: the hire ends today; an employment already ended gets body status 409. */
    private Reply endEmployment(Request r) throws HttpError {
        User employer = signedIn(r);
        Job job = postedJob(employer, (long) number(r.form, "jobId"));
        if (!job.type.equals(r.form.get("jobType"))) throw new HttpError(400, "jobType does not match the job");
        long workerId = (long) number(r.form, "workerId");
        for (Hire h : job.hires)
            if (h.worker.id == workerId && h.ended == null) {
                h.ended = System.currentTimeMillis();
                h.employment.to = today();
                notify(h.worker, "Employment ended", h.employment.employer + " ended your employment as a " + h.employment.profession);
                return ok("Employment Ended", null);
            }
        return envelope(200, "No ongoing employment of this worker in the job", null, 409);
    }

    /** SetWorkerRating: the scores (stars, 0 for none) give the rating of the worker's last ended, unrated hire here; with no stars at all it stays unrated. */
    private Reply rateWorker(Request r) throws HttpError {
        User employer = signedIn(r);
        if (r.json == null) throw new HttpError(400, "A JSON body is required");
        long workerId = longOf(r.json, "workerId");
        Hire rated = null;
        for (Job job : jobsOf(employer))
            for (Hire h : job.hires)
                if (h.worker.id == workerId && h.ended != null && h.employment.rating == null
                        && (rated == null || h.ended > rated.ended)) rated = h;
        if (rated == null) throw new HttpError(404, "No ended employment of this worker to rate");
        int sum = 0, count = 0;
        for (String score : Arrays.asList("efficiency", "honesty", "politeness", "responsibility", "trustWorthy", "personalHygiene")) {
            int stars = r.json.has(score) ? (int) longOf(r.json, score) : 0;
            if (stars < 0 || stars > 5) throw new HttpError(400, score + " must be 0 to 5 stars");
            if (stars > 0) {
                sum += stars;
                count++;
            }
        }
        rated.employment.rating = count == 0 ? null : Math.round((float) sum / count);
        rated.employment.feedback = string(r.json, "feedback");
        return ok("Rating Submitted", null);
    }

    /** Another user, to be hired by the employer. */
    private User worker(User employer, long id) throws HttpError {
        for (User u : usersByPhone.values())
            if (u.id == id) {
                if (u == employer) throw new HttpError(400, "You can't hire yourself");
                return u;
            }
        throw new HttpError(404, "Worker not found");
    }

    /** The user holding this CNIC, dashes or not. */
    private User byCnic(String cnic) {
        if (cnic == null || cnic.replace("-", "").isEmpty()) return null;
        for (User u : usersByPhone.values())
            if (u.cnic != null && u.cnic.replace("-", "").equals(cnic.replace("-", ""))) return u;
        return null;
    }

    /**
     * The police record check, which runs with the card's verification: pending while the card is
     * under process, approved with it; "" without a card or after its rejection.
     */
    private static String police(User u) {
        if (u.cnicFront == null || u.cnicFront == 2 || (u.cnicBack != null && u.cnicBack == 2)) return "";
        return u.cnicFront == 1 && u.cnicBack != null && u.cnicBack == 1 ? "approved" : "pending";
    }

    private int ratingCount(User user) {
        int count = 0;
        for (Employment e : employments) if (e.worker == user && e.rating != null) count++;
        return count;
    }

    /** The three police checks' answers, the rating and the phone: what every list of workers shows. */
    private Map<String, Object> workerBase(User u, String nameKey, String pictureKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put(nameKey, u.name);
        m.put(pictureKey, u.pictureLink == null ? "" : u.pictureLink);
        m.put("phoneNumber", u.phone);
        m.put("rating", rating(u));
        m.put("ratingCount", ratingCount(u));
        m.put("sindhPoliceVerificationStatus", police(u));
        m.put("islamabadPoliceVerificationStatus", police(u));
        m.put("cplcVerificationStatus", police(u));
        return m;
    }

    /** A worker as AllWorkersByProfession and GetWorkerDetails give one. */
    private Map<String, Object> workerJson(User u) {
        Map<String, Object> m = workerBase(u, "name", "pictureLink");
        m.put("latitude", u.latitude);
        m.put("longitude", u.longitude);
        List<Object> professions = new ArrayList<>();
        for (int id : u.professions) professions.add(professionJson(profession(id)));
        m.put("userProfessions", professions);
        return m;
    }

    /** A hired worker as the employer's lists give one (jobStatus 1 hired, 2 ended). */
    private Map<String, Object> hireJson(Hire h) {
        Map<String, Object> m = workerBase(h.worker, "userName", "userImage");
        m.put("latitude", h.worker.latitude != null ? h.worker.latitude : h.latitude);
        m.put("longitude", h.worker.longitude != null ? h.worker.longitude : h.longitude);
        m.put("jobStatus", h.ended == null ? 1 : 2);
        m.put("createdDate", h.created);
        m.put("updatedDate", h.ended);
        m.put("jobId", String.valueOf(h.job.id));
        m.put("jobType", h.job.type);
        m.put("profession", professionJson(profession(h.job.profession)));
        return m;
    }

    /** A job as its poster's list (GetAllPostedJob) gives it. */
    private static Map<String, Object> postedJson(Job j) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", j.id);
        m.put("jobType", j.type);
        m.put("profession", professionJson(profession(j.profession)));
        m.put("audioUrl", j.audioUrl);
        m.put("userCount", j.applications.size());
        m.put("hiredWorkersCount", j.hires.size());
        m.put("createdAt", j.createdAt);
        m.put("updatedAt", j.updatedAt);
        m.put("address", j.address);
        m.put("englishDescription", j.description);
        m.put("active", j.active);
        m.put("latitude", j.latitude);
        m.put("longitude", j.longitude);
        if (j.type.equals("TaskJob")) {
            m.put("time", j.time);
            m.put("date", j.date);
        } else {
            m.put("salary", j.salary);
            if (j.type.equals("PartTimeJob")) m.put("schedule", j.schedule);
        }
        return m;
    }

    private static long longOf(JsonObject o, String key) throws HttpError {
        try {
            return o.get(key).getAsLong();
        } catch (RuntimeException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    private static double doubleOf(JsonObject o, String key) throws HttpError {
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    // --- workers an employer registers for police verification ("Tasdeeq" workers)

    /** Worker categories (the hiring area): 1 a household, 2 a business's premises. */
    private static final String[] CATEGORIES = {null, "Household", "Business"};
    /** Trades a registered worker may have: {id, categoryId, type}. */
    private static final Object[][] TRADES = {
            {1, 1, "Driver"}, {2, 1, "Cook"}, {3, 1, "Housemaid"}, {4, 1, "Gardener"}, {5, 1, "Security Guard"},
            {6, 2, "Driver"}, {7, 2, "Electrician"}, {8, 2, "Plumber"}, {9, 2, "Office Boy"}, {10, 2, "Security Guard"},
    };

    /**
     * A worker whom an employer (the owner) registered for police verification: fully (photos,
     * category, trade, city) or quickly (name, CNIC and phone). The worker is an app user when a user
     * has the same CNIC; the end of the employment and its rating then go to {@link #employments}.
     */
    public static class TasdeeqWorker {
        public final long id;
        public final User owner;
        public final String cnic, registrationDate;
        public String name, fatherName = "", phone, address = "", pictureUrl = "", cnicFrontUrl, cnicBackUrl;
        public String city = "", workDuration = "";
        public int categoryId, tradeId, cityId, provinceId;
        public Double latitude, longitude;
        /** "pending" until the police answer, then "approved" (no record found) or "rejected" (a record may exist). */
        public String verificationStatus = "pending";
        /** When the worker was last sent for verification (ms). */
        public long verificationDate = System.currentTimeMillis();
        /** Null while the worker is employed; once ended, its dates, rating and feedback. */
        public Employment employment;

        TasdeeqWorker(long id, User owner, String cnic, String name, String phone) {
            this.id = id;
            this.owner = owner;
            this.cnic = cnic;
            this.name = name;
            this.phone = phone;
            registrationDate = today();
        }
    }

    public final List<TasdeeqWorker> tasdeeqWorkers = new ArrayList<>();
    /** Worker ids start above the category ids: GetWorkerTrade is asked with either. */
    private long nextWorkerId = 1001;

    /** Adds a worker the owner registered, under police verification; no credit is spent here. */
    public synchronized TasdeeqWorker registerWorker(User owner, String cnic, String name, String phone) {
        TasdeeqWorker w = new TasdeeqWorker(nextWorkerId++, owner, cnic, name, phone);
        tasdeeqWorkers.add(w);
        return w;
    }

    /** The owner's worker with this CNIC (digits only), or null. */
    public synchronized TasdeeqWorker tasdeeqWorker(User owner, String cnic) {
        for (TasdeeqWorker w : tasdeeqWorkers) if (w.owner == owner && w.cnic.equals(cnic)) return w;
        return null;
    }

    /** The police's answer on a worker (the backend's act); the owner is notified. */
    public synchronized void policeResult(TasdeeqWorker w, boolean recordFound) {
        w.verificationStatus = recordFound ? "rejected" : "approved";
        notify(w.owner, "Verification result", w.name + ": " + (recordFound ? "Record May Exist" : "No Record Found"));
    }

    /** Spends one of the user's verifications, the free ones first; false when none is left. */
    private static boolean spendVerification(User user) {
        if (user.freeVerifications > 0) user.freeVerifications--;
        else if (user.paidVerifications > 0) user.paidVerifications--;
        else return false;
        return true;
    }

    /** The app user who holds this CNIC (dashes aside), or null. */
    private User userByCnic(String cnic) {
        for (User u : usersByPhone.values()) if (u.cnic != null && u.cnic.replace("-", "").equals(cnic)) return u;
        return null;
    }

    private TasdeeqWorker ownWorker(Request r, String id) throws HttpError {
        User owner = signedIn(r);
        for (TasdeeqWorker w : tasdeeqWorkers) if (w.owner == owner && w.id == Long.parseLong(id)) return w;
        throw new HttpError(404, "Worker not found");
    }

    /** The trade's name, "" for none. */
    private static String trade(int id) {
        for (Object[] t : TRADES) if ((int) t[0] == id) return (String) t[2];
        return "";
    }

    private static boolean tradeOf(int id, int category) {
        for (Object[] t : TRADES) if ((int) t[0] == id) return (int) t[1] == category;
        return false;
    }

    private static String category(int id) {
        return id > 0 && id < CATEGORIES.length ? CATEGORIES[id] : "";
    }

    /** Mini registration: the employer's name, email and CNIC. */
    private Reply employerProfile(Request r) throws HttpError {
        User user = signedIn(r);
        if (r.json == null || !user.phone.equals(string(r.json, "phoneNumber"))) throw new HttpError(403, "Not your account");
        String cnic = string(r.json, "cnic");
        if (cnic == null || !cnic.matches("\\d{13}")) throw new HttpError(400, "Invalid CNIC");
        User holder = userByCnic(cnic);
        if (holder != null && holder != user) throw new HttpError(400, "CNIC already Registered");
        user.name = string(r.json, "name");
        user.email = string(r.json, "email");
        user.cnic = cnic;
        return ok("Registration Successful", userJson(user));
    }

    private Reply provinceCities(int provinceId) throws HttpError {
        if (provinceId < 1 || provinceId >= PROVINCES.length) throw new HttpError(404, "Unknown province");
        List<Object> list = new ArrayList<>();
        for (City c : CITIES)
            if (c.provinceId == provinceId) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("id", c.id);
                city.put("name", c.englishName);
                list.add(city);
            }
        return ok("OK", list);
    }

    /** The trades of a category, or of the category of the caller's worker with that id; else every trade. */
    private Reply trades(User caller, long id) {
        int category = (int) id;
        for (TasdeeqWorker w : tasdeeqWorkers) if (w.owner == caller && w.id == id) category = w.categoryId;
        List<Object> list = new ArrayList<>();
        for (Object[] t : TRADES)
            if (category < 1 || category >= CATEGORIES.length || (int) t[1] == category) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t[0]);
                m.put("type", t[2]);
                list.add(m);
            }
        return ok("OK", list);
    }

    /** Full registration (multipart): the three photos and the form; spends a verification. */
    private Reply addWorker(Request r) throws HttpError {
        User owner = signedIn(r);
        Map<String, String> f = r.form;
        String cnic = f.getOrDefault("cnic", "");
        if (!cnic.matches("\\d{13}")) throw new HttpError(400, "Invalid CNIC");
        for (String part : new String[]{"picture", "cnicFrontPicture", "cnicBackPicture"})
            if (r.files.get(part) == null || r.files.get(part).length == 0) throw new HttpError(400, part + " is required");
        int category = (int) number(f, "workerCategoryId"), tradeId = (int) number(f, "workerTypeId");
        City city = city((int) number(f, "cityId"));
        if (!tradeOf(tradeId, category)) throw new HttpError(400, "Unknown trade");
        if (city == null || city.provinceId != (int) number(f, "provinceId")) throw new HttpError(400, "Unknown city");
        if (tasdeeqWorker(owner, cnic) != null) return envelope(200, "Worker already registered", null, 400);
        if (!spendVerification(owner)) return envelope(200, "No verifications available", null, 400);
        TasdeeqWorker w = registerWorker(owner, cnic, f.get("fullName"), f.get("phoneNumber"));
        w.fatherName = f.get("fatherName");
        w.address = f.get("address");
        w.workDuration = f.get("workDuration");
        w.categoryId = category;
        w.tradeId = tradeId;
        w.cityId = city.id;
        w.provinceId = city.provinceId;
        w.city = city.englishName;
        w.latitude = number(f, "latitude");
        w.longitude = number(f, "longitude");
        w.pictureUrl = store(r.files.get("picture"), "jpg");
        w.cnicFrontUrl = store(r.files.get("cnicFrontPicture"), "jpg");
        w.cnicBackUrl = store(r.files.get("cnicBackPicture"), "jpg");
        return ok("Worker Registered Successfully", w.id);
    }

    /** Quick verification: always HTTP 200, the outcome in data.statusCode. */
    private Reply quickVerify(Request r) throws HttpError {
        User owner = signedIn(r);
        if (r.json == null || !owner.phone.equals(string(r.json, "userPhoneNumber"))) throw new HttpError(403, "Not your account");
        String cnic = string(r.json, "cnic"), code, message;
        if (cnic == null || !cnic.matches("\\d{13}")) {
            code = "422";
            message = "Invalid CNIC";
        } else if (tasdeeqWorker(owner, cnic) != null) {
            code = "400";
            message = "Worker Already Submitted For Verification";
        } else if (!spendVerification(owner)) {
            code = "212";
            message = "No verifications left, please buy more";
        } else {
            registerWorker(owner, cnic, string(r.json, "fullName"), string(r.json, "phoneNumber"));
            code = "200";
            message = "Submitted for verification";
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("statusCode", code);
        d.put("message", message);
        return ok(message, d);
    }

    /** Sends the listed workers for verification again, a verification each. */
    private Reply reVerify(Request r) throws HttpError {
        User owner = signedIn(r);
        if (r.json == null || !owner.phone.equals(string(r.json, "userPhoneNumber"))) throw new HttpError(403, "Not your account");
        if (!r.json.has("workerID") || !r.json.get("workerID").isJsonArray()) throw new HttpError(400, "workerID is required");
        List<TasdeeqWorker> chosen = new ArrayList<>();
        for (com.google.gson.JsonElement id : r.json.getAsJsonArray("workerID")) chosen.add(ownWorker(r, id.getAsString()));
        if (owner.freeVerifications + owner.paidVerifications < chosen.size()) throw new HttpError(400, "No verifications available");
        for (TasdeeqWorker w : chosen) {
            spendVerification(owner);
            w.verificationStatus = "pending";
            w.verificationDate = System.currentTimeMillis();
        }
        return ok("Sent for verification", null);
    }

    private Reply updateWorker(Request r) throws HttpError {
        if (r.json == null || string(r.json, "id") == null) throw new HttpError(400, "id is required");
        TasdeeqWorker w = ownWorker(r, string(r.json, "id"));
        String type = string(r.json, "workerType");
        int tradeId = 0;
        for (Object[] t : TRADES)
            if (t[2].equals(type) && (tradeId == 0 || (int) t[1] == w.categoryId)) tradeId = (int) t[0];
        if (tradeId == 0) throw new HttpError(400, "Unknown trade");
        w.name = string(r.json, "fullName");
        w.fatherName = string(r.json, "fatherName");
        w.phone = string(r.json, "phoneNumber");
        w.workDuration = string(r.json, "workDuration");
        w.tradeId = tradeId;
        return ok("Worker updated", workerDetailsJson(w));
    }

    /** Ends the worker's employment (data: its id); 202 when it has ended already. */
    private Reply endEmployment(TasdeeqWorker w) {
        if (w.employment != null) return envelope(202, "No worker hired", null, null);
        w.employment = new Employment(userByCnic(w.cnic), w.owner.name, trade(w.tradeId), w.registrationDate);
        w.employment.to = today();
        if (w.employment.worker != null) employments.add(w.employment);
        return ok("Employment ended", w.id);
    }

    /** The owner's rating of a worker whose employment has ended: the mean of the scores given, and the feedback. */
    private Reply rateTasdeeqWorker(Request r) throws HttpError {
        // the older screens send the employment's id that ending it gave, which is the worker's
        String id = r.json == null ? null : string(r.json, r.json.has("workerId") ? "workerId" : "employmentId");
        if (id == null) throw new HttpError(400, "workerId is required");
        TasdeeqWorker w = ownWorker(r, id);
        if (w.employment == null) throw new HttpError(400, "The employment has not ended");
        int sum = 0, count = 0;
        for (String key : new String[]{"efficiency", "honesty", "politeness", "responsibility", "trustWorthy", "personalHygiene"}) {
            int score = r.json.has(key) ? r.json.get(key).getAsInt() : 0;
            if (score < 0 || score > 5) throw new HttpError(400, key + " must be from 1 to 5");
            if (score > 0) {
                sum += score;
                count++;
            }
        }
        w.employment.rating = count == 0 ? null : Math.round((float) sum / count);
        w.employment.feedback = string(r.json, "feedback");
        return ok("Rating saved", null);
    }

    private Map<String, Object> workerListJson(TasdeeqWorker w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("name", w.name);
        m.put("imageUrl", w.pictureUrl);
        m.put("cnic", w.cnic);
        m.put("registrationDate", w.registrationDate);
        m.put("verificationStatus", w.verificationStatus);
        m.put("workerCategory", category(w.categoryId));
        m.put("workerFatherName", w.fatherName);
        m.put("workerPhoneNumber", w.phone);
        m.put("workerCity", w.city);
        m.put("workerAddress", w.address);
        m.put("workerType", trade(w.tradeId));
        m.put("verificationDate", String.valueOf(w.verificationDate));
        m.put("verified", verifiedCard(w));
        // the older screens' list also reads these (no insurance is sold here)
        m.put("selfInsured", false);
        m.put("familyInsured", false);
        m.put("historyExists", !pastEmployments(w).isEmpty());
        return m;
    }

    private Map<String, Object> workerDetailsJson(TasdeeqWorker w) {
        Map<String, Object> m = new LinkedHashMap<>();
        // the older screens' details also read these
        m.put("name", w.name);
        m.put("cnic", w.cnic);
        m.put("pictureUrl", w.pictureUrl);
        m.put("selfInsured", false);
        m.put("familyInsured", false);
        m.put("workDuration", w.workDuration);
        m.put("phone", w.phone);
        m.put("workerCategory", category(w.categoryId));
        m.put("fatherName", w.fatherName);
        m.put("workerType", trade(w.tradeId));
        m.put("registrationDate", w.registrationDate);
        m.put("verified", verifiedCard(w));
        return m;
    }

    /** Whether the worker holds an approved Tasdeeq card. */
    private boolean verifiedCard(TasdeeqWorker w) {
        User u = userByCnic(w.cnic);
        return u != null && Integer.valueOf(1).equals(u.cnicFront) && Integer.valueOf(1).equals(u.cnicBack);
    }

    private Reply sendLoginCode(Request r) throws HttpError {
        textCode(r.form.get("phoneNumber"));
        return ok("Code sent", null);
    }

    /** The SMS gateway's part: texts the number a new code (printed here), kept until used; see lastCode. */
    private void textCode(String phone) throws HttpError {
        if (phone == null || !phone.matches("03\\d{9}")) throw new HttpError(400, "Invalid mobile number");
        String code;
        do code = String.format("%04d", random.nextInt(10000)); while (code.equals(pendingCodes.get(phone)));
        pendingCodes.put(phone, code); // a code sent again replaces the last one
        System.out.println("[api stand-in] SMS to " + phone + ": code " + code);
    }

    /** Password grant: username = phone, password = the texted code or the code last verified. */
    private Reply authToken(Request r) throws HttpError {
        if (!"password".equals(r.form.get("grant_type"))) throw new HttpError(400, "Unsupported grant_type");
        String phone = r.form.get("username"), secret = r.form.get("password");
        User user = usersByPhone.get(phone);
        String pending = pendingCodes.get(phone);
        if (user == null && pending == null) throw new HttpError(401, "Mobile Number Not Registered!");
        if (secret == null || !(secret.equals(pending) || (user != null && secret.equals(user.code))))
            throw new HttpError(400, "Invalid code");
        if (secret.equals(pending)) {
            pendingCodes.remove(phone);
            if (user == null) { // first sign-in of this number creates its account
                user = new User(nextUserId++, phone);
                usersByPhone.put(phone, user);
            }
            user.code = secret;
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token.toString());
        body.put("token_type", "Bearer "); // the app joins type and token with nothing between
        body.put("expires_in", 86400);
        body.put("status", 200);
        body.put("message", "OK");
        return json(200, body);
    }

    private Reply addTrustedDevice(Request r) throws HttpError {
        User caller = signedIn(r);
        String deviceId = r.json == null ? null : string(r.json, "deviceId");
        String phone = r.json == null ? null : string(r.json, "username");
        if (deviceId == null || deviceId.isEmpty()) throw new HttpError(400, "deviceId is required");
        if (phone != null && !phone.equals(caller.phone)) throw new HttpError(403, "Not your account");
        if (!caller.trustedDevices.add(deviceId)) return envelope(200, "Device already trusted", null, 409);
        return ok("Device added", null);
    }

    /** The card's documents as GetUserVerifiedDocuments gives them: {} before a card is submitted. */
    private static Map<String, Object> documents(User user) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (user.cnicFront == null) return d;
        d.put("CNIC Front", user.cnicFront);
        d.put("CNIC Back", user.cnicBack);
        if (user.cardReason != null) d.put("reason", user.cardReason);
        return d;
    }

    /** Updates the fields the form sends (any of them) and answers with the whole profile. */
    private Reply updateProfile(Request r) throws HttpError {
        User user = signedIn(r);
        Map<String, String> f = r.form;
        if (f.containsKey("phoneNumber") && !user.phone.equals(f.get("phoneNumber"))) throw new HttpError(403, "Not your account");
        if (f.containsKey("name")) user.name = f.get("name");
        if (f.containsKey("fatherName")) user.fatherName = f.get("fatherName");
        if (f.containsKey("email")) user.email = f.get("email");
        if (f.containsKey("cnicNumber")) user.cnic = f.get("cnicNumber");
        if (f.containsKey("cnicExpiryDate")) user.cnicExpiryDate = f.get("cnicExpiryDate");
        if (f.containsKey("dob")) user.dob = f.get("dob");
        if (f.containsKey("gender")) user.gender = f.get("gender");
        if (f.containsKey("latitude")) user.latitude = number(f, "latitude");
        if (f.containsKey("longitude")) user.longitude = number(f, "longitude");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user", userJson(user));
        ((Map<String, Object>) d.get("user")).put("rating", rating(user)); // the profile shows the employers' mean rating
        d.put("dateOfIssuance", user.dateOfIssuance);
        d.put("cnicExpiryDate", user.cnicExpiryDate);
        d.put("dob", user.dob);
        City near = nearestCity(user);
        d.put("cityName", near == null ? "" : near.englishName);
        return ok("Profile updated", d);
    }

    private Reply saveProfessions(Request r) throws HttpError {
        User user = signedIn(r);
        if (r.json == null || !r.json.has("selectedProfessions") || !r.json.get("selectedProfessions").isJsonArray())
            throw new HttpError(400, "selectedProfessions is required");
        String phone = string(r.json, "phoneNumber");
        if (phone != null && !phone.equals(user.phone)) throw new HttpError(403, "Not your account");
        Set<Integer> chosen = new LinkedHashSet<>();
        r.json.getAsJsonArray("selectedProfessions").forEach(e -> {
            if (!e.isJsonNull() && profession(e.getAsInt()) != null) chosen.add(e.getAsInt());
        });
        if (chosen.size() > 5) throw new HttpError(400, "At most 5 professions");
        user.professions.clear();
        user.professions.addAll(chosen);
        return ok("Professions saved", null);
    }

    private Reply voiceOvers() {
        List<Object> list = new ArrayList<>();
        for (String title : VOICE_OVERS) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("voiceTitle", title);
            v.put("voiceUrl", url() + "voice-overs/" + title + ".wav");
            list.add(v);
        }
        return ok("OK", list);
    }

    private Reply provinces() {
        List<Object> list = new ArrayList<>();
        for (int id = 1; id < PROVINCES.length; id++) list.add(province(id));
        return ok("OK", list);
    }

    private Reply cities() {
        List<Object> list = new ArrayList<>();
        for (City c : CITIES) {
            Map<String, Object> city = cityJson(c);
            city.put("provinceId", c.provinceId);
            city.put("imageUrl", "");
            city.put("major", c.major);
            List<Object> towns = new ArrayList<>();
            for (Object[] t : c.towns) {
                Map<String, Object> town = new LinkedHashMap<>();
                town.put("english_name", t[0]);
                town.put("urdu_name", t[1]);
                town.put("latitude", t[2]);
                town.put("longitude", t[3]);
                towns.add(town);
            }
            city.put("townList", towns);
            list.add(city);
        }
        return ok("OK", list);
    }

    // --- invoices. Payment happens outside (a bank slip); only approveSlip, which tests
    // call as the admin would, turns an invoice's slip into credits.

    /** An invoice for verification credits: "Unpaid" until a slip is uploaded, then "Paid" with the slip's review. */
    public static class Invoice {
        public final int id;
        public final String number;
        public final User user;
        public final int workerCount;
        public final long amount, date;
        public String status = "Unpaid", paymentStatus = "pending", reason = "", slip;

        Invoice(int id, User user, int workerCount, long date) {
            this.id = id;
            this.number = "INV-" + (1000 + id);
            this.user = user;
            this.workerCount = workerCount;
            this.amount = (long) workerCount * PRICE_PER_VERIFICATION;
            this.date = date;
        }
    }

    private final Map<Integer, Invoice> invoicesById = new LinkedHashMap<>();
    private int nextInvoiceId = 1;
    private boolean pdfFails;

    /** The user's invoices, newest first. */
    public synchronized List<Invoice> invoices(String phone) {
        List<Invoice> list = new ArrayList<>();
        for (Invoice i : invoicesById.values()) if (i.user.phone.equals(phone)) list.add(0, i);
        return list;
    }

    /** The admin approves the invoice's uploaded slip: its credits are added to the user's paid ones. */
    public synchronized void approveSlip(Invoice invoice) {
        if (invoice.slip == null || "approved".equals(invoice.paymentStatus)) throw new IllegalStateException("No slip to approve");
        invoice.paymentStatus = "approved";
        invoice.reason = "";
        invoice.user.paidVerifications += invoice.workerCount;
    }

    /** The admin refuses the invoice's uploaded slip, saying why. */
    public synchronized void rejectSlip(Invoice invoice, String reason) {
        if (invoice.slip == null || "approved".equals(invoice.paymentStatus)) throw new IllegalStateException("No slip to reject");
        invoice.paymentStatus = "rejected";
        invoice.reason = reason;
    }

    /** While set, the stand-in fails to make PDFs (invoice and transaction history). */
    public synchronized void failPdfs(boolean fail) {
        pdfFails = fail;
    }

    private Reply postInvoice(Request r) throws HttpError {
        User user = signedIn(r);
        if (r.json == null) throw new HttpError(400, "Body is required");
        String phone = string(r.json, "userPhoneNumber");
        if (phone != null && !phone.equals(user.phone)) throw new HttpError(403, "Not your account");
        int count = r.json.has("workerCount") ? r.json.get("workerCount").getAsInt() : 0;
        if (count < 1) throw new HttpError(400, "No of Verification Should be 1 or more");
        long date = r.json.has("creationTime") ? r.json.get("creationTime").getAsLong() : System.currentTimeMillis();
        Invoice invoice = new Invoice(nextInvoiceId++, user, count, date);
        invoicesById.put(invoice.id, invoice);
        return ok("Invoice generated", invoiceJson(invoice));
    }

    private Reply uploadSlip(Request r, String id) throws HttpError {
        Invoice invoice = ownInvoice(r, Integer.parseInt(id));
        if (r.form.containsKey("invoiceNumber") && !invoice.number.equals(r.form.get("invoiceNumber")))
            throw new HttpError(400, "Invoice number does not match");
        if ("approved".equals(invoice.paymentStatus)) throw new HttpError(400, "This invoice is already paid");
        byte[] slip = r.files.get("invoiceSlip");
        if (slip == null || slip.length == 0) throw new HttpError(400, "Please Upload Deposit Slip");
        invoice.slip = store(slip, "jpg");
        invoice.status = "Paid";
        invoice.paymentStatus = "pending";
        invoice.reason = "";
        return ok("Slip uploaded", invoiceJson(invoice));
    }

    private Invoice ownInvoice(Request r, int id) throws HttpError {
        User user = signedIn(r);
        Invoice invoice = invoicesById.get(id);
        if (invoice == null) throw new HttpError(404, "Invoice not found");
        if (invoice.user != user) throw new HttpError(403, "Not your invoice");
        return invoice;
    }

    private static Map<String, Object> invoiceJson(Invoice i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("invoiceNumber", i.number);
        m.put("amount", i.amount);
        m.put("workerCount", i.workerCount);
        m.put("date", i.date);
        m.put("status", i.status);
        m.put("paymentStatus", i.paymentStatus);
        m.put("reason", i.reason);
        return m;
    }

    /** A one-page PDF (Helvetica, one line each) made from the lines, or a 500 while PDFs fail. */
    private Reply pdf(List<String> lines) throws HttpError {
        if (pdfFails) throw new HttpError(500, "The PDF could not be made");
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[\\\\()]", "\\\\$0")).append(") ' ");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int n = 0; n < objects.length; n++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // --- a posted job's end and repost, applications to it

    /** The worker applies to the open job from where the worker is (the find-work screens' apply). */
    public synchronized Application apply(Job job, User worker, double latitude, double longitude) {
        Application application = new Application(worker, latitude, longitude);
        job.applications.add(application);
        return application;
    }

    /** EndTaskJob, EndPartTimeJob, EndFullTimeJob: the job takes no more applications and its pending ones close; 202 when closed already. */
    private Reply endJob(Request r, String kind, long id) throws HttpError {
        Job job = postedJob(signedIn(r), id);
        if (!job.type.equals(jobType(kind)))
            throw new HttpError(404, "Job not found");
        if (!job.active) return envelope(202, "The job is closed already", null, null);
        job.active = false;
        job.updatedAt = System.currentTimeMillis();
        for (Application a : job.applications) if (a.status == 0) a.status = 2;
        return ok("Job Closed Successfully", null);
    }

    /** JobRepost: the job opens again as if posted now (a part- or full-time job's day becomes today). */
    private Reply repostJob(Request r, long id) throws HttpError {
        Job job = postedJob(signedIn(r), id);
        if (!job.type.equals(r.form.get("jobType"))) throw new HttpError(400, "jobType does not match the job");
        job.active = true;
        job.createdAt = System.currentTimeMillis();
        job.updatedAt = null;
        if (!job.type.equals("TaskJob")) job.date = today();
        return ok("Job Reposted Successfully", null);
    }

    // --- find work. A worker finds the open jobs of the professions chosen, applies
    // (an Application on the job, its poster told) and may withdraw an application not yet hired.

    /** Every poster here is a person hiring for a home: roleId 5 (an organisation) never occurs. */
    private static final int HOME_ROLE = 0;

    private Job job(long id, String type) throws HttpError {
        for (Job job : jobs) if (job.id == id && job.type.equals(type)) return job;
        throw new HttpError(404, "Job not found");
    }

    private static Application application(Job job, User worker) {
        for (Application a : job.applications) if (a.worker == worker) return a;
        return null;
    }

    /**
     * GetFindTaskJobs, GetFindPartTimeJob, GetFindFullTime: the open jobs of this type in the
     * professions asked for (the user's own when none are), other than the user's own posts.
     * How far each is the app works out from the coordinates.
     */
    private Reply findJobs(Request r, String kind) throws HttpError {
        User user = ownUser(r, r.query.getOrDefault("userId", "0"));
        Set<Integer> professions = new HashSet<>(user.professions);
        String ids = r.query.getOrDefault("professionIds", "").trim();
        if (!ids.isEmpty()) {
            professions.clear();
            for (String id : ids.split(",")) professions.add(Integer.parseInt(id.trim()));
        }
        String type = jobType(kind);
        List<Object> list = new ArrayList<>();
        for (Job job : jobs) {
            if (!job.active || !job.type.equals(type) || job.poster == user || !professions.contains(job.profession)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", job.id);
            m.put("posterUserId", job.poster.id);
            m.put("englishDescription", job.description);
            m.put("latitude", job.latitude);
            m.put("longitude", job.longitude);
            m.put("createdAt", job.createdAt);
            m.put("profession", professionJson(profession(job.profession)));
            m.put("applied", application(job, user) != null);
            m.put("audioUrl", job.audioUrl);
            m.put("userCount", job.applications.size());
            if (type.equals("TaskJob")) {
                m.put("taskTime", job.time);
                m.put("taskDate", job.date);
            } else {
                m.put("salary", job.salary);
                m.put(type.equals("PartTimeJob") ? "parttimeJobDate" : "fulltimeJobDate", job.date);
                if (type.equals("PartTimeJob")) m.put("schedule", job.schedule);
            }
            list.add(m);
        }
        return ok("OK", list);
    }

    /**
     * ApplyForTaskJob {user_id, task_id}, ApplyForPartTimeJob {userId, parttimeJobId},
     * ApplyForFullTimeJob {user_id, fulltime_job_id}, each with the worker's latitude and longitude.
     * A second application, one to a closed job or to one's own post is refused with a message (202).
     */
    private Reply applyForJob(Request r, String kind) throws HttpError {
        User worker = signedIn(r);
        JsonObject j = body(r);
        String idKey = kind.equals("task") ? "task_id" : kind.equals("part-time") ? "parttimeJobId" : "fulltime_job_id";
        if (!String.valueOf(worker.id).equals(string(j, kind.equals("part-time") ? "userId" : "user_id")))
            throw new HttpError(403, "Not your account");
        Job job = job(longOf(j, idKey), jobType(kind));
        if (job.poster == worker) return envelope(202, "You can't apply for your own job", null, null);
        if (!job.active) return envelope(202, "This job is closed", null, null);
        if (application(job, worker) != null) return envelope(202, "You have already applied for this job", null, null);
        apply(job, worker, doubleOf(j, "latitude"), doubleOf(j, "longitude"));
        String profession = (String) profession(job.profession)[1];
        notify(job.poster, "New application", (worker.name == null ? worker.phone : worker.name)
                + " applied for your " + profession + " job");
        return ok("Job Application Send Successfully", null);
    }

    /** GetAllAppliedJob: the user's applications, oldest first (the app lists them newest first). */
    private Reply appliedJobs(User worker) {
        List<Object[]> mine = new ArrayList<>();
        for (Job job : jobs) {
            Application a = application(job, worker);
            if (a != null) mine.add(new Object[]{job, a});
        }
        mine.sort((x, y) -> Long.compare(((Application) x[1]).created, ((Application) y[1]).created));
        List<Object> list = new ArrayList<>();
        for (Object[] pair : mine) {
            Job job = (Job) pair[0];
            Application a = (Application) pair[1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("jobId", job.id);
            m.put("jobType", job.type);
            m.put("roleId", HOME_ROLE);
            m.put("profession", professionJson(profession(job.profession)));
            if (!job.type.equals("TaskJob")) m.put("salary", job.salary);
            m.put("otherApplicantsCount", job.applications.size() - 1);
            m.put("latitude", job.latitude);
            m.put("longitude", job.longitude);
            m.put("jobStatus", a.status);
            m.put("createdDate", a.created);
            list.add(m);
        }
        return ok("OK", list);
    }

    /** CancelJobRequestByWorker {jobId, workerId, jobType}: withdraws a pending application; a hired one stays (409). */
    private Reply cancelApplication(Request r) throws HttpError {
        User worker = signedIn(r);
        JsonObject j = body(r);
        if (!String.valueOf(worker.id).equals(string(j, "workerId"))) throw new HttpError(403, "Not your account");
        Job job = job(longOf(j, "jobId"), String.valueOf(string(j, "jobType")));
        Application a = application(job, worker);
        if (a == null) throw new HttpError(404, "No application of yours for this job");
        if (a.status != 0) return envelope(200, "You are already hired for this job", null, 409);
        job.applications.remove(a);
        return ok("Application cancelled", null);
    }

    // --- users

    private User signedIn(Request r) throws HttpError {
        String auth = r.authorization == null ? "" : r.authorization.trim();
        if (auth.regionMatches(true, 0, "Bearer", 0, 6)) auth = auth.substring(6).trim();
        User user = tokens.get(auth);
        if (user == null) throw new HttpError(401, "Unauthorized");
        return user;
    }

    /** The signed-in user, who must be the one the phoneNumber query names (when it names one). */
    private User userByPhone(Request r) throws HttpError {
        User caller = signedIn(r);
        String phone = r.query.get("phoneNumber");
        if (phone != null && !phone.equals(caller.phone)) throw new HttpError(403, "Not your account");
        return caller;
    }

    private User ownUser(Request r, String id) throws HttpError {
        User caller = signedIn(r);
        if (caller.id != Long.parseLong(id)) throw new HttpError(403, "Not your account");
        return caller;
    }

    private static User existingUser(User user) throws HttpError {
        if (user == null) throw new HttpError(404, "User not found");
        return user;
    }

    private static void setCity(User user, City city, int provinceId) {
        user.cityId = city.id;
        user.provinceId = provinceId != 0 ? provinceId : city.provinceId;
    }

    private static City city(int id) {
        for (City c : CITIES) if (c.id == id) return c;
        return null;
    }

    /** The city nearest to the user's coordinates, else the user's city; null when neither is known. */
    private static City nearestCity(User user) {
        if (user.latitude == null || user.longitude == null) return user.cityId == null ? null : city(user.cityId);
        City best = null;
        for (City c : CITIES)
            if (best == null || Math.hypot(c.latitude - user.latitude, c.longitude - user.longitude)
                    < Math.hypot(best.latitude - user.latitude, best.longitude - user.longitude)) best = c;
        return best;
    }

    static Object[] profession(int id) {
        for (Object[] p : PROFESSIONS) if ((int) p[0] == id) return p;
        return null;
    }

    static Map<String, Object> professionJson(Object[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p[0]);
        m.put("englishTitle", p[1]);
        m.put("urduTitle", p[2]);
        m.put("image", "");
        return m;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String store(byte[] data, String extension) {
        String name = "f" + (files.size() + 1) + "." + extension;
        files.put(name, data);
        return url() + "files/" + name;
    }

    private static Map<String, Object> cityJson(City c) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", c.id);
        city.put("englishName", c.englishName);
        city.put("urduName", c.urduName);
        city.put("latitude", c.latitude);
        city.put("longitude", c.longitude);
        return city;
    }

    private static Map<String, Object> province(int id) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("name", PROVINCES[id]);
        return p;
    }

    private static Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phoneNumber", u.phone);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("address", u.address);
        m.put("cnic", u.cnic);
        m.put("fatherName", u.fatherName);
        m.put("pictureLink", u.pictureLink);
        m.put("city", u.cityId == null ? null : cityJson(city(u.cityId)));
        m.put("province", u.provinceId == null ? null : province(u.provinceId));
        m.put("latitude", u.latitude);
        m.put("longitude", u.longitude);
        return m;
    }

    // --- replies

    private static Reply ok(String message, Object data) {
        return envelope(200, message, data, null);
    }

    /** bodyStatus differs from the HTTP code only where the app reads a status inside a 200 reply. */
    private static Reply envelope(int code, String message, Object data, Integer bodyStatus) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", bodyStatus != null ? bodyStatus : code);
        body.put("message", message);
        body.put("data", data);
        return json(code, body);
    }

    private static Reply json(int code, Map<String, Object> body) {
        return new Reply(code, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] silentWav() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    // --- request parsing

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static double number(Map<String, String> form, String key) throws HttpError {
        try {
            return Double.parseDouble(form.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Request read(HttpExchange ex) throws IOException, HttpError {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().substring(BASE_PATH.length());
        r.path = URLDecoder.decode(r.path.replace("+", "%2B"), "UTF-8");
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.query);
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        String type = r.contentType == null ? "" : r.contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, r.contentType, r.form, r.files);
        } else if (type.startsWith("application/json")) {
            try {
                r.json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            } catch (RuntimeException e) {
                throw new HttpError(400, "Body is not a JSON object");
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text fields and file parts of a multipart/form-data body. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into,
                                       Map<String, byte[]> files) throws HttpError {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new HttpError(400, "Multipart body without boundary");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!nm.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (part.substring(0, split).contains("filename=")) files.put(nm.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            else into.put(nm.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
