/*
 * Stand-in for the app's own backend (an ASP.NET .asmx service that can't be had here). It is not
 * the real server and holds only the computations listed below: it keeps one JSON store per
 * endpoint and answers every method that ApiService declares from that store.
 *  - The endpoint is the last path segment (.../Service.asmx/getUserInfo -> getUserInfo); the
 *    request's fields are its form body and query string.
 *  - A method's store key is its name less the leading verb and a leading preposition
 *    (addToSavedList and removeFromSavedList share "SavedList"), or the key that the seed's
 *    keys.json gives it (e.g. updateUserProfile writes what getUserInfo reads).
 *  - A method whose verb writes (save/add/update/set/delete/send/...) changes the store: delete and
 *    remove drop the items of the key's first list whose fields agree with every field of the request
 *    they hold (the common token/apiKey/version fields aside); the others
 *    add the request's fields as an item to that list, or merge them into the stored object.
 *  - A read answers the stored JSON of its key; with nothing stored, a method named in the seed's
 *    lists.json (those whose reply is a list) answers [], the others {}. The store starts from the
 *    seed files stubs/backend/seed/<method>.json (a run may point -Dbackend.seed at a folder of its own);
 *    a write answers its own seed file when there is one, else the stored object it changed (or,
 *    for a list, an empty one), with status 1, statusCode 200 and success true.
 * What the app's server computes from the learner's input, it computes here on the store:
 *  - getTestResult, getQuizSolutions, getSolutionPerQuestion and the learner's own stats in
 *    getTestTopScorers grade the last saved attempt (saveTestResult's quizdata) against the questions
 *    startQuiz serves for its QuizId, with their marks and negative marks.
 *  - signIn answers the learner's record only for its email and password, else HTTP 401;
 *    changePassword swaps the password only when the current one is given, else status 400.
 *  - generateOTPForLogin/generateCode make a 6-digit code under a new security code and print it
 *    (standing for the SMS); validateOTP/loginWithPhone pass only that code, else status 402.
 *  - applyReferral/applyCouponCode accept only a code that getAvailableCoupons or
 *    getUserSpecificCouponCode holds, answering that coupon; another gets status 400. getSubscriptionDetails
 *    with such a code (invitecode) answers the stored plans with the coupon taken off (offAmount, else discount %),
 *    originalPrice the price left to pay and discountType 0 (a coupon is in the price); without one, the stored
 *    details with the plan they name (planId) marked selectedOption, the plan the plans screen shows picked.
 *    With her wallet money (the details' emoney, else emoneyAmount) each plan uses it up to its price (after a coupon):
 *    usedEmoney, isUseEmoney, and finalPriceAfterUseEmoney the price less it.
 *  - enrollCategoryCourses/enrollMultipleCourses mark the record of the account whose token the request carries
 *    (a signed-up one, else the seed's learner) as having joined courses.
 *  - getUserInfo for another user's id (userid) answers that learner's record (getOtherUserInfo's, below).
 *  - createClassGroup lists a group under the typed className (the next class id, an invite link, the
 *    learner its admin and only member) and answers it; getClassDetail answers such a group's own detail,
 *    and getClassGroupUsers the learner, its admin (a member row made from a learner's record carries her record's picture, imageUrl, as image and imageUrl).
 *  - getClassInfoByToken answers the listed group whose invite link ends in inviteToken (none: status 400); joinClassGroup makes the
 *    asker (token) its member (not one its admin blocked: status 400), and getClassGroupList then lists it among a signed-up learner's (seed: Accounts.json) groups;
 *    the group's getClassGroupUsers (classId) lists such members after its own, until leaveClassGroup drops the asker;
 *    that list's and getClassDetail's group is the asker's own: isAdmin as its members list her, userCount their count.
 *  - an admin's removeUsersFromClassGroup (classId, userId; classUserType 2 or 1,2 removes, 3 blocks into blockedUsers,
 *    1 takes the admin role), addAsAdmin (adminUserId) and unblockClassGroup change that member, a stored one's row or a
 *    joiner's; another user gets status 400. A signed-up learner's getClassGroupList lists the groups whose members list her.
 *  - saveForumPost adds the typed question (Post, under the Tags/ChatForumCategoryId category, the learner its
 *    author) under the next post id and answers that id.
 *  - getContentDetailDoc and getContentPage answer the stored content of the asked conId (none given: the one guidWithType
 *    names, "<conId>_<contentType>"), else the learner's upload of it (free to
 *    open: hasAccess, no videoParts), another id HTTP 404.
 *  - startQuiz answers the stored quiz (one, or one of a list) of quizId (quizId, quizGuid or guid), else of quizguid,
 *    another id HTTP 404.
 * The reads that ask for one item, an item's items, a query or a page answer that alone (ASKED: the request
 * field, the stored item field it matches, the page size); a request without the field gets the whole store:
 *  - one item: getAllCourseDetails/getCourseDetailsLogout the course or chapter of courseId (course.courseId),
 *    another id HTTP 400; getOtherUserInfo (and getUserInfo, above) the learner of userid, getUserLevelDetails
 *    the learner of UserId (userId), getOtherProfileBasicCounts and getTeacherProfileBasicCounts the counts of userId
 *    (userId), getUserProfileAnalysisV2 the profile analysis of userid (userId), getCourseStats the stats of courseId for
 *    the period of days (courseId, days: 0 all time, asked when the request has no days, and {} when none is stored),
 *    getPackageDetails (GetBundleDetails) the details of bundleId (bundleId; seed getPackageDetails.json), another id HTTP 404.
 *  - an item's items: getPracticeQuestionsWithChapterId the questions of chapterId, getClassGroupChatHistory
 *    the messages of groupId (classId), getForumPostDetails the posts of RootPostId, getUserProfileTimelineForum
 *    the activities of userid (userId; none asked: the asking learner's, by her token) of type (activityType: 18 questions,
 *    20 answers, 22 upvoted; 1, My activity's: every type), getChatHistory the messages
 *    between the learner and RecieverId (senderId, receiverId: the two of them either way), getForumHistory a
 *    study group's posts (RecieverId, categoryId), getForumReplies an answer's replies (PostId, parentId),
 *    otherUsersTopResults another learner's top results (UserId, userId; none stored: []), getAttemptedTest a learner's
 *    attempted tests (userid or UserId, userId; and her graded attempts' tests, below; none: an empty data list), getUserTimeline a
 *    learner's feed (userid, userId), getTeacherUploadContent a user's uploads (userId, auUId), getCatCoursesForUser an
 *    exam's courses (catId, categoryId).
 *  - a query: searchAllV1, searchCourse, searchContent (query), getExamSearch (searchtext), searchTest
 *    (searchText) and getStudySearhResult (searchData) the stored items whose title or name holds it (case aside);
 *    GetTopSearchQueries answers the queries these searches carried (seed: GetTopSearchQueries.json, earlier
 *    searches' queries), each once (case aside), the most frequent first. getTopEducators answers its seed (the
 *    educators of the stored courses).
 *  - a page, none past the last: getChatHistory page pageNumber (20 a page from 1, counted back from the newest
 *    message), getForumHistory page pageNumber (10 a page from 1, counted back from the newest post),
 *    getUserProfileTimelineForum page `page` (20 a page from 0), getClassGroupChatHistory the 20 messages
 *    just older than lastMessageDateTime (dateTime), oldest first.
 * What the server makes of the learner's writes, and of the reads that follow them:
 *  - signUp makes an account from FullName/Email/Password (a user id above the stored ones, a token; an email that
 *    has an account is refused) that signIn, tokenLogin and the learner's own getUserInfo answer; such an account's
 *    getUserProfileAnalysisV2 (seed: Accounts.json), none stored for her, is her analysis counted from her own input as
 *    getAnalysisPNew's below (tests attempted and their list, correct : incorrect, accuracy, unattempted questions, docs read;
 *    no streak, no exams; none: zero counts).
 *  - generateOTPForLogin for a number that no account holds answers status 400; loginWithPhone
 *    answers the account whose number the code went to.
 *  - updateUserProfile saves the typed ProfileName as the name (name, fullName), ContactNumber (less the country code the
 *    form shows before it; none sent: kept) as the phone (phoneNumber) and the form's other fields (the common ones aside)
 *    into the record of the account whose token (or user id) the request carries (a signed-up one, else the seed's
 *    learner), answering that record.
 *  - changeAddRemoveCategory drops the removecatid exams from the learner's userCategoriesOfInterest
 *    and adds the addcatid ones (enrollCategoryCourses its catId), named as the category lists name
 *    them, answering the enrolled courses; removeEnrolledCourse drops the CourseId course;
 *    removeEnrolledCategoryCourse drops the catId exam from her exams and its courses (catId) from her courses.
 *  - addToSavedList lists the content's own record (its type, title; unknown content 404), and
 *    getContentDetailDoc carries savedDate while the content is listed.
 *  - getContentDetailDoc and getContentPage log the asking learner's opening of the content found (token, conId, openedDate);
 *    getViewedContent answers the content the asking learner (token: her token or user id) opened, each once, the newest opening
 *    first, as those requests answer it (data, hasMore false; none opened: an empty data list); page 0 is all of it, a later page
 *    none. The seed's getViewedContent.json
 *    holds the openings (opened), the oldest first.
 *  - saveForumPostReply adds a row the reply list reads (the decoded text, the learner its author,
 *    the date; one whose parent is the question is an answer in getForumPostDetails); a question
 *    saveForumPost adds is also in the learner's getUserProfileTimelineForum questions (type 18).
 *  - saveMessage adds the learner's message (PostMessage, to RecieverId) to the two's chat history.
 *  - saveClassMessage adds a row to the group's chat, with the shared content's or test's details
 *    (contentDetail), or the asked question's (postType 5: its text, post id and category as question,
 *    questionId, sourceId); uploadTextDocument/uploadYouTubeVideo list the write-up (t, its decoded Text) or video (v, its
 *    VideoLink) as content under the next content id, answered as id, that a share and the content pages find.
 *  - updateClassName renames the group of classId (className): its listed record and the stored detail's group, which
 *    getClassGroupList, getClassDetail and getClassInfoByToken read.
 *  - saveStreakData makes its date the day's row of getStreakDataForDates (timeSpent its readtime, streakCount its
 *    streakcount, totalDays its totaldays), which answers the days from startDate to endDate; getLastStreakData answers
 *    the last day so saved before today (before any, the stored last streak), and getLearningStatsNew the stored stats
 *    with the last saved day's totaldays as totalLearningDays and totalDays.
 *  - getTestResult's rank, totalStudents (totalAttempts) and percentile (the share at or below the score, the learner
 *    counted) place the graded score among the stored
 *    getAllTestRanksList marks, whose rankList then holds the learner's own entry (its rank field the
 *    learner's name, as the result screen finds it) with that score; getTestTopScorers' learner row
 *    likewise.
 *  - getRatedContent answers the content the asking learner rated (token, else userid/userId: her token or user id): the
 *    ratings that updateContentRating and saveUserRating stored (one store, keys.json; seed: getContentRating.json), hers newest first, each content
 *    (conId, contentId or fileGuid) once as a row of its stored record with her rating; none for a learner with none. My
 *    Activity's pages are {data, hasMore: false, count} (page 0 all of them, none past it); the rated docs list (lastRatedDT) the rows alone.
 *  - getAllIncorrectQuestions answers the served questions answered wrong in the asking learner's graded attempts
 *    (questionList), those of the asked course and chapter (courseId, subCourseId: the attempted quiz's);
 *    getAllIncorrectCountQuestions and getCourseIncorrectQuestions (the course page's) their count (qCount, hasQues).
 *    An attempt is a learner's only when its token is her token or user id (seed: getTestResult.json's attempts, two of
 *    the seed learner's, by her user id).
 *  - getWeakTopics answers the asking learner's (userid, else token) weak tests and topics in the stored reply's form:
 *    a test per quiz of her graded attempts (of courseId; 0 any), the one attempted last first, with inCorrect the
 *    questions she answered wrong in any of them (as above) and unAttempted those she answered in none; a topic per
 *    chapter (id and courseId the chapter's, named as the course details name it, else as its questions' section) with its tests' counts; none: empty lists.
 *  - getAnalysisPNew and getUserAnalyticCount answer a signed-up account her own counts: her graded attempts, the last of each
 *    quiz graded as above (tests attempted, correct, incorrect, attempted and total questions, accuracy, her time), the content
 *    she opened (docs and videos viewed, as getViewedContent) and rated (as getRatedContent); what her input can't give
 *    (percentile, insights: empty once she has tests; rank) 0 or none; none of them: zero counts. The seed's learner gets the
 *    stored reply.
 *  - getAttemptedTest adds to the asked learner's stored tests (a signed-up one's, or the seed learner's) a test for each other
 *    quiz of her graded attempts, the last attempted first: her last attempt's marks of its maximum, its title and course.
 *  - paySubscriptionWithRazorPay's order amount is the price of the plan of PurchasedType less the
 *    coupon (ReferralCode); the learner stays unpaid.
 *  - applyReferral refuses the learner's own code (getUserSpecificCouponCode) as an invalid code.
 *  - followUnFollow follows or unfollows PeopleUserId in getFollowing (and the getFollowers row's
 *    flag, the getOtherUserInfo record's); the learner's record counts its getFollowers and getFollowing.
 *  - checkDeviceUseAllowed answers allowed and deviceAllowed from the devices (androidId, brand, model) the asking account
 *    (token) has used: one she used, or a new one while she has used fewer than deviceLimit (seed checkDeviceUseAllowed.json: 2),
 *    is allowed (the new one kept as hers); one more is refused.
 *  - reportForumPost stores the report (ForumId, ForumReportType) as a write does, under its own key (keys.json:
 *    ForumReports, not the ForumPost that saveForumPost keeps).
 *  - chatRequest keeps the learner's chat request to RecieverId and answers it sent (status 200); getChatHistory with
 *    someone the learner has no messages with answers request statuses 0 (senderRequestStatus, receiverRequestStatus: no
 *    chat request yet either way), her senderRequestStatus 1 once she sent him one.
 * Seed reads with no rule of their own: getStartedBlock answers Learn's get-started steps (activationItems: one each of
 * the types its checklist opens, a doc, a practice test, a video and a course, with the preference key that marks each
 * done), getRecommendedContent the docs and videos those steps' sheets list, getPracticeChaptersWithCourseId a course's
 * practice chapters and the test a practice step starts (tests).
 * Further seed data read as stored: getUserEnrolledCategory the seed learner's three exams (My purchases lists 2, then
 * the rest), getDataBuyTogethrContent two buy-together bundles, her record (getUserInfo) her exam as categories, and
 * course 2001 the chapter of her graded Quadratic equations attempt (3005), its test marked attempted with her score.
 * Nothing in the seed makes the user a paying subscriber.
 */
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final Pattern WRITE = Pattern.compile(
            "^(save|add|update|set|delete|remove|send|post|create|enroll|change|mark|submit|upload|insert"
                    + "|join|leave|follow|unfollow|block|unblock|report|like|rate|apply|redeem|register|edit"
                    + "|upvote|clear|accept|reject|invite|exit|cancel|book|schedule)[A-Z_].*");
    /** Fields every request carries (CommonParams): they never pick the items a delete removes. */
    private static final java.util.Set<String> COMMON = java.util.Set.of("token", "apiKey", "ER_AppVersionName", "ER_AppVersion");
    private static final Pattern KEY = Pattern.compile("^[a-z]+(?:To|From|In|Into|On|For)?(?=[A-Z_])(.*)$");

    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    private final Map<String, JsonElement> seeds = new LinkedHashMap<>();
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final java.util.Set<String> lists = new java.util.HashSet<>();
    /** Each request as it came in ("method {field=value, ...}"), oldest first: what the app sent, as the server's access log holds it. */
    private final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer server;
    private int port;

    /** Starts on a free port of this machine; returns the base URL the app's setting takes. */
    public static BackendStandIn start(File seedDir) throws IOException {
        BackendStandIn backend = new BackendStandIn();
        File keyFile = new File(seedDir, "keys.json");
        if (keyFile.exists()) {
            JsonParser.parseString(new String(Files.readAllBytes(keyFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet().forEach(e -> backend.keys.put(e.getKey(), e.getValue().getAsString()));
        }
        File listFile = new File(seedDir, "lists.json");
        if (listFile.exists()) {
            JsonParser.parseString(new String(Files.readAllBytes(listFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonArray().forEach(e -> backend.lists.add(e.getAsString()));
        }
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json")
                && !name.equals("keys.json") && !name.equals("lists.json"));
        if (files != null) {
            for (File f : files) {
                String method = f.getName().substring(0, f.getName().length() - 5);
                JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                backend.seeds.put(method, json);
                if (!WRITE.matcher(method).matches()) {
                    backend.store.put(backend.key(method), json.deepCopy());
                }
            }
        }
        backend.network(true);
        return backend;
    }

    /**
     * The network between the app and this stand-in: off, it stops listening, so a request finds
     * nothing there (as on a device without network); on, it listens again on its port, the store kept.
     */
    public void network(boolean on) throws IOException {
        synchronized (this) {
            if (on && server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", this::handle);
                server.start();
                port = server.getAddress().getPort();
            }
        }
        if (!on) {
            stop();
        }
    }

    public static File defaultSeed() {
        return new File(System.getProperty("backend.seed", "stubs/backend/seed"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Stops listening. The server is stopped outside the lock: it waits for a request in flight, whose answer takes the lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    String key(String method) {
        if (keys.containsKey(method)) {
            return keys.get(method);
        }
        Matcher m = KEY.matcher(method);
        return m.matches() ? m.group(1) : method;
    }

    synchronized JsonElement answer(String method, Map<String, String> fields) {
        JsonElement worked = learnerWrite(method, fields);
        if (worked != null) return worked;
        if (ASKED.containsKey(method)) return asked(method, method.equals("getUserProfileTimelineForum") ? timelineAsked(fields) : fields);
        if (COMPUTED.contains(method)) return computed(method, fields);
        if (checkedAnswer(method, fields) instanceof JsonObject checked) { return checked; }
        String key = key(method);
        if (!WRITE.matcher(method).matches()) {
            JsonElement stored = store.get(key);
            return stored != null ? stored : lists.contains(method) ? new JsonArray() : new JsonObject();
        }
        JsonElement stored = store.get(key);
        JsonArray list = firstList(stored);
        if (method.startsWith("delete") || method.startsWith("remove")) {
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (matches(list.get(i), fields)) {
                        list.remove(i);
                    }
                }
            }
        } else {
            JsonObject item = new JsonObject();
            fields.forEach(item::addProperty);
            if (list != null) {
                list.add(item);
            } else if (stored != null && stored.isJsonObject()) {
                fields.forEach(stored.getAsJsonObject()::addProperty);
            } else {
                store.put(key, item);
            }
        }
        JsonElement reply = seeds.get(method);
        if (reply != null) {
            return reply;
        }
        JsonElement now = store.get(key);
        JsonObject ok = now != null && now.isJsonObject() && firstList(now) == null
                ? now.getAsJsonObject().deepCopy() : new JsonObject();
        if (!ok.has("status")) {
            ok.addProperty("status", 1);
        }
        ok.addProperty("statusCode", 200);
        ok.addProperty("success", true);
        return ok;
    }

    // ---- What the server computes from the learner's input: a test attempt's grade, search, a group's messages ----
    private static final java.util.Set<String> COMPUTED = java.util.Set.of("getTestResult", "getQuizSolutions",
            "getSolutionPerQuestion", "getTestTopScorers");

    private JsonElement computed(String method, Map<String, String> fields) {
        JsonElement stored = stored(method);
        JsonElement saved = store.get(key("saveTestResult"));
        JsonArray attempts = firstList(saved);
        JsonElement last = attempts != null && !attempts.isEmpty() ? attempts.get(attempts.size() - 1) : saved;
        JsonObject attempt = last instanceof JsonObject o && o.has("quizdata") ? o : null;
        if (method.equals("getSolutionPerQuestion")) {
            for (JsonElement q : solutions(attempt)) {
                if (text(q.getAsJsonObject(), "questionId").equals(fields.get("QuestionId"))) {
                    return q;
                }
            }
        } else if (attempt != null && method.equals("getQuizSolutions")) {
            return solutions(attempt);
        } else if (attempt != null) {
            JsonObject graded = graded(store.get(key("getTestResult")) instanceof JsonObject o ? o.deepCopy() : new JsonObject(), solutions(attempt));
            return method.equals("getTestResult") ? graded : compared(stored, graded);
        }
        return stored;
    }

    /** The questions startQuiz serves, each with the attempt's answer and time (sent in seconds, answered in ms, as the app reads it), its result (5 right, 55 wrong, 9 blank) and marks. */
    private JsonArray solutions(JsonObject attempt) {
        Map<String, JsonObject> chosen = new LinkedHashMap<>();
        if (attempt != null) {
            JsonParser.parseString(attempt.get("quizdata").getAsString()).getAsJsonArray().forEach(a ->
                    chosen.put(text(a.getAsJsonObject(), "questionId"), a.getAsJsonObject()));
        }
        JsonObject quiz = quiz(attempt != null ? text(attempt, "QuizId") : "");
        JsonArray served = quiz != null ? firstList(quiz) : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : served != null ? served : new JsonArray()) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonObject given = chosen.getOrDefault(text(q, "questionId"), new JsonObject());
            String answer = text(given, "selectedAnswer");
            int status = answer.isEmpty() ? 9 : answer.equalsIgnoreCase(text(q, "correctAnswer")) ? 5 : 55;
            q.addProperty("userAnswer", answer);
            q.addProperty("timeTaken", text(Math.round(1000 * number(given, "timeTaken", 0))));
            q.addProperty("resultStatus", status);
            q.addProperty("answerStatus", status);
            q.addProperty("marksScored", status == 5 ? number(q, "marks", 1) : status == 55 ? -number(q, "negative", 0) : 0);
            out.add(q);
        }
        return out;
    }

    /** The stored result with the attempt's counts, score, percentages and time, whole and by section and difficulty. */
    private JsonObject graded(JsonObject result, JsonArray solutions) {
        Map<String, double[]> sections = new LinkedHashMap<>();
        double[] all = new double[6];
        int[][] levels = new int[4][2];
        for (JsonElement e : solutions) {
            JsonObject q = e.getAsJsonObject();
            int status = q.get("resultStatus").getAsInt();
            String title = text(q, "sectionName").isEmpty() ? text(result, "subCourseName") : text(q, "sectionName");
            for (double[] sum : new double[][] {all, sections.computeIfAbsent(title, t -> new double[6])}) {
                sum[status == 5 ? 0 : status == 55 ? 1 : 2]++;
                sum[3] += q.get("marksScored").getAsDouble();
                sum[4] += number(q, "marks", 1);
                sum[5] += number(q, "timeTaken", 0);
            }
            int level = Math.max(0, Math.min(3, (int) number(q, "difficulty", 0)));
            levels[level][0]++;
            levels[level][1] += status == 5 ? 1 : 0;
        }
        counts(result, all);
        result.addProperty("correctAnswers", text(all[0]));
        result.addProperty("incorrectAnswers", text(all[1]));
        result.addProperty("totalQuestions", text(all[0] + all[1] + all[2]));
        result.addProperty("maxScore", text(all[4]));
        result.addProperty("scorePercentage", text(result, "percentage"));
        String[] names = {"", "easy", "medium", "hard"};
        for (int level = 1; level < 4; level++) {
            result.addProperty(names[level] + "Total", levels[level][0]);
            result.addProperty(names[level] + "Correct", levels[level][1]);
        }
        JsonArray bySection = new JsonArray();
        sections.forEach((title, sum) -> {
            JsonObject section = counts(new JsonObject(), sum);
            section.addProperty("title", title);
            section.addProperty("correct", text(sum[0]));
            section.addProperty("incorrect", text(sum[1]));
            section.addProperty("unattempted", text(sum[2]));
            section.addProperty("totalMarks", text(sum[4]));
            bySection.add(section);
        });
        result.add("sectionResults", bySection);
        return result;
    }

    /** The top scorers' reply with the learner's own stats (data.userStats) those of the graded attempt. */
    private static JsonElement compared(JsonElement stored, JsonObject graded) {
        JsonElement top = stored.deepCopy();
        JsonObject data = top.isJsonObject() && top.getAsJsonObject().get("data") instanceof JsonObject o ? o : null;
        if (data != null) {
            JsonObject you = new JsonObject();
            int correct = (int) number(graded, "correctAnswers", 0);
            int incorrect = (int) number(graded, "incorrectAnswers", 0);
            you.addProperty("attempts", correct + incorrect);
            you.addProperty("correct", correct);
            you.addProperty("incorrect", incorrect);
            for (String field : new String[] {"score", "accuracy", "percentage"}) {
                you.addProperty(field, number(graded, field, 0));
            }
            you.addProperty("timeTaken", text(Math.round(number(graded, "timeTaken", 0) / 1000)));
            data.add("userStats", you);
        }
        return top;
    }

    /** Score, accuracy (right of attempted), percentage (score of the marks) and time (ms) of sums {right, wrong, blank, score, marks, time}. */
    private static JsonObject counts(JsonObject into, double[] sum) {
        into.addProperty("score", text(sum[3]));
        into.addProperty("accuracy", text(sum[0] + sum[1] == 0 ? 0 : Math.round(10000 * sum[0] / (sum[0] + sum[1])) / 100.0));
        into.addProperty("percentage", text(sum[4] == 0 ? 0 : Math.round(10000 * sum[3] / sum[4]) / 100.0));
        into.addProperty("timeTaken", text(Math.round(sum[5])));
        return into;
    }

    // ---- The reads that answer the asked item, items, query or page of their store (see the header) ----
    /**
     * What a read picks: ONE the item whose field is the asked value; ALL the items whose field is it; QUERY those
     * whose title or name holds it; PAGE the numbered page, counted from the first item, PAGE_BACK from the last (the
     * newest of a history); BEFORE the page just older than it; PAIR the items between the learner and the asked
     * user (itemField "a,b": a the one's id, b the other's, either way). A page keeps the stored order.
     */
    private enum Pick { ONE, ALL, QUERY, PAGE, PAGE_BACK, BEFORE, PAIR }

    /** One rule of a read: the request field, what it picks, the item field it matches (a.b: b of the item's a), the page size (or for ONE the HTTP status of an unknown id), the first page's number, the value a request without the field asks for (null: the rule is skipped; none stored: {}). */
    private record Asked(String field, Pick pick, String itemField, int size, int first, String absent) {
        Asked(String field, Pick pick, String itemField, int size, int first) { this(field, pick, itemField, size, first, null); }
    }

    private static final Map<String, java.util.List<Asked>> ASKED = Map.ofEntries(
            Map.entry("getAllCourseDetails", java.util.List.of(new Asked("courseId", Pick.ONE, "course.courseId", 400, 0))),
            Map.entry("getCourseDetailsLogout", java.util.List.of(new Asked("courseId", Pick.ONE, "course.courseId", 400, 0))),
            Map.entry("getOtherUserInfo", java.util.List.of(new Asked("userid", Pick.ONE, "userId", 404, 0))),
            Map.entry("getPackageDetails", java.util.List.of(new Asked("bundleId", Pick.ONE, "bundleId", 404, 0))),
            Map.entry("getOtherProfileBasicCounts", java.util.List.of(new Asked("userId", Pick.ONE, "userId", 404, 0))),
            Map.entry("getTeacherProfileBasicCounts", java.util.List.of(new Asked("userId", Pick.ONE, "userId", 404, 0))),
            Map.entry("getUserProfileAnalysisV2", java.util.List.of(new Asked("userid", Pick.ONE, "userId", 404, 0))),
            Map.entry("getCourseStats", java.util.List.of(new Asked("courseId", Pick.ALL, "courseId", 0, 0),
                    new Asked("days", Pick.ONE, "days", 404, 0, "0"))),
            Map.entry("getUserLevelDetails", java.util.List.of(new Asked("UserId", Pick.ONE, "userId", 404, 0))),
            Map.entry("getPracticeQuestionsWithChapterId", java.util.List.of(new Asked("chapterId", Pick.ALL, "chapterId", 0, 0))),
            Map.entry("getForumPostDetails", java.util.List.of(new Asked("RootPostId", Pick.ALL, "rootPostId", 0, 0))),
            Map.entry("getClassGroupChatHistory", java.util.List.of(new Asked("groupId", Pick.ALL, "classId", 0, 0),
                    new Asked("lastMessageDateTime", Pick.BEFORE, "dateTime", 20, 0))),
            Map.entry("getUserProfileTimelineForum", java.util.List.of(new Asked("userid", Pick.ALL, "userId", 0, 0), new Asked("type", Pick.ALL, "activityType", 0, 0),
                    new Asked("page", Pick.PAGE, "", 20, 0))),
            Map.entry("getChatHistory", java.util.List.of(new Asked("RecieverId", Pick.PAIR, "senderId,receiverId", 0, 0),
                    new Asked("pageNumber", Pick.PAGE_BACK, "", 20, 1))),
            Map.entry("getForumHistory", java.util.List.of(new Asked("RecieverId", Pick.ALL, "categoryId", 0, 0),
                    new Asked("pageNumber", Pick.PAGE_BACK, "", 10, 1))),
            Map.entry("getForumReplies", java.util.List.of(new Asked("PostId", Pick.ALL, "parentId", 0, 0))),
            Map.entry("otherUsersTopResults", java.util.List.of(new Asked("UserId", Pick.ALL, "userId", 0, 0))),
            Map.entry("getAttemptedTest", java.util.List.of(new Asked("userid", Pick.ALL, "userId", 0, 0), new Asked("UserId", Pick.ALL, "userId", 0, 0))),
            Map.entry("getUserTimeline", java.util.List.of(new Asked("userid", Pick.ALL, "userId", 0, 0))),
            Map.entry("getTeacherUploadContent", java.util.List.of(new Asked("userId", Pick.ALL, "auUId", 0, 0))),
            Map.entry("getCatCoursesForUser", java.util.List.of(new Asked("catId", Pick.ALL, "categoryId", 0, 0))),
            Map.entry("searchAllV1", java.util.List.of(new Asked("query", Pick.QUERY, "", 0, 0))),
            Map.entry("searchCourse", java.util.List.of(new Asked("query", Pick.QUERY, "", 0, 0))),
            Map.entry("searchContent", java.util.List.of(new Asked("query", Pick.QUERY, "", 0, 0))),
            Map.entry("getExamSearch", java.util.List.of(new Asked("searchtext", Pick.QUERY, "", 0, 0))),
            Map.entry("searchTest", java.util.List.of(new Asked("searchText", Pick.QUERY, "", 0, 0))),
            Map.entry("getStudySearhResult", java.util.List.of(new Asked("searchData", Pick.QUERY, "", 0, 0))));

    /** A served search's query, kept among the queries searches carried (seed: GetTopSearchQueries.json, earlier ones). */
    private String searched(String query) {
        JsonArray queries = store.get(key("GetTopSearchQueries")) instanceof JsonArray carried ? carried : new JsonArray();
        if (!query.isBlank()) {
            queries.add(query.trim());
        }
        store.put(key("GetTopSearchQueries"), queries);
        return query;
    }

    /** GetTopSearchQueries: the queries the searches carried, each once (case aside, as first typed), the most frequent first. */
    private JsonArray topQueries() {
        Map<String, String> typed = new LinkedHashMap<>();
        Map<String, Integer> times = new java.util.HashMap<>();
        for (JsonElement q : store.get(key("GetTopSearchQueries")) instanceof JsonArray carried ? carried : new JsonArray()) {
            String query = q.getAsString().toLowerCase(java.util.Locale.ROOT);
            typed.putIfAbsent(query, q.getAsString());
            times.merge(query, 1, Integer::sum);
        }
        JsonArray top = new JsonArray();
        typed.keySet().stream().sorted((a, b) -> times.get(b) - times.get(a)).forEach(q -> top.add(typed.get(q)));
        return top;
    }

    /** The stored reply of the read cut to what its request asks, by its rules in turn. */
    private JsonElement asked(String method, Map<String, String> fields) {
        JsonElement reply = stored(method).deepCopy();
        for (Asked rule : ASKED.get(method)) {
            String value = fields.getOrDefault(rule.field(), rule.absent());
            JsonArray items = firstList(reply);
            if (value == null || (items == null && rule.pick() != Pick.ONE && rule.pick() != Pick.QUERY)) {
                continue;
            }
            switch (rule.pick()) {
                case ONE -> {
                    for (JsonElement item : reply.isJsonArray() ? reply.getAsJsonArray().asList() : java.util.List.of(reply)) {
                        if (field(item, rule.itemField()).equals(value)) {
                            return item;
                        }
                    }
                    return fields.containsKey(rule.field()) ? reply(rule.size(), "Not found") : new JsonObject();
                }
                case ALL -> items.asList().removeIf(item -> !field(item, rule.itemField()).equals(value));
                case PAIR -> {
                    String me = text(learner(), "userId");
                    String[] ends = rule.itemField().split(",");
                    items.asList().removeIf(item -> !(field(item, ends[0]).equals(me) && field(item, ends[1]).equals(value)
                            || field(item, ends[0]).equals(value) && field(item, ends[1]).equals(me)));
                    if (method.equals("getChatHistory") && items.isEmpty() && reply.isJsonObject()) { // none with her: her chat request if she sent one, none from the other
                        JsonArray requests = firstList(store.get(key("chatRequest")));
                        boolean sent = requests != null && requests.asList().stream().anyMatch(r -> field(r, "senderId").equals(me) && field(r, "receiverId").equals(value));
                        reply.getAsJsonObject().addProperty("senderRequestStatus", sent ? "1" : "0");
                        reply.getAsJsonObject().addProperty("receiverRequestStatus", "0");
                    }
                }
                case QUERY -> found(reply, searched(value).trim().toLowerCase(java.util.Locale.ROOT));
                case PAGE, PAGE_BACK -> {
                    int skipped = (int) Math.min(items.size(), Math.max(0, (number(value) - rule.first()) * rule.size()));
                    int from = rule.pick() == Pick.PAGE ? skipped : Math.max(0, items.size() - skipped - rule.size());
                    int to = rule.pick() == Pick.PAGE ? Math.min(items.size(), skipped + rule.size()) : items.size() - skipped;
                    java.util.List<JsonElement> page = new java.util.ArrayList<>(items.asList().subList(from, to));
                    items.asList().clear();
                    page.forEach(items::add);
                }
                case BEFORE -> {
                    java.util.List<JsonElement> older = new java.util.ArrayList<>(items.asList());
                    older.removeIf(item -> number(field(item, rule.itemField())) >= number(value));
                    older.sort(java.util.Comparator.comparingDouble(item -> number(field(item, rule.itemField()))));
                    items.asList().clear();
                    older.subList(Math.max(0, older.size() - rule.size()), older.size()).forEach(items::add);
                }
            }
        }
        return reply;
    }

    /** The read's stored reply, or with nothing stored [] for a list (lists.json), else {}. */
    private JsonElement stored(String method) {
        JsonElement stored = store.get(key(method));
        return stored != null ? stored : lists.contains(method) ? new JsonArray() : new JsonObject();
    }

    /** The item's field (a.b: b of its object a) as text, "" where it has none. */
    private static String field(JsonElement item, String path) {
        JsonElement e = item;
        for (String name : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(name) : null;
        }
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The reply's lists keep the items whose title or name holds the query. */
    private static JsonElement found(JsonElement reply, String query) {
        for (JsonElement list : reply.isJsonArray() ? java.util.List.of(reply) : reply.getAsJsonObject().asMap().values()) {
            if (list.isJsonArray()) {
                list.getAsJsonArray().asList().removeIf(item -> !item.isJsonObject()
                        || !(text(item.getAsJsonObject(), "title") + "\n" + text(item.getAsJsonObject(), "name"))
                        .toLowerCase(java.util.Locale.ROOT).contains(query));
            }
        }
        return reply;
    }

    private static String text(JsonObject o, String field) {
        return o.get(field) != null && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
    }

    private static double number(JsonObject o, String field, double otherwise) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static JsonArray firstList(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    return entry.getValue().getAsJsonArray();
                }
            }
        }
        return null;
    }

    private static boolean matches(JsonElement item, Map<String, String> fields) {
        if (!item.isJsonObject()) {
            return false;
        }
        JsonObject o = item.getAsJsonObject();
        boolean any = false;
        for (Map.Entry<String, String> f : fields.entrySet()) {
            JsonElement v = o.get(f.getKey());
            if (v == null || !v.isJsonPrimitive() || COMMON.contains(f.getKey())) {
                continue;
            }
            if (!v.getAsString().equals(f.getValue())) {
                return false;
            }
            any = true;
        }
        return any;
    }

    // What the server computes from the learner's input: sign-in, codes, coupons, enrolment.
    private final Map<String, String> sentCodes = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** The server's own answer to the learner's input, or null where the store answers. */
    private JsonElement checkedAnswer(String method, Map<String, String> fields) {
        switch (method) {
            case "signIn":
                return signInAnswer(fields);
            case "changePassword":
                return changePasswordAnswer(fields);
            case "generateOTPForLogin":
            case "generateCode":
                return sendCode(fields);
            case "validateOTP":
            case "loginWithPhone":
                return codeAnswer(method, fields);
            case "applyReferral":
            case "applyCouponCode":
                return couponAnswer(fields.getOrDefault("ReferralCode", fields.get("couponCode")));
            case "getSubscriptionDetails":
                JsonElement couponed = discountedPlans(fields.get("invitecode"));
                return withMoney(couponed != null ? couponed : namedPlanPicked(store.get(key("getSubscriptionDetails"))));
            case "createClassGroup":
                return newGroup(fields.get("className"));
            case "getClassInfoByToken":
                return invitedGroup(fields.getOrDefault("inviteToken", ""), null);
            case "joinClassGroup":
                return invitedGroup(fields.getOrDefault("inviteToken", ""), fields.getOrDefault("token", ""));
            case "saveForumPost":
                return newPost(fields);
            case "getUserInfo":
                return otherLearner(fields.getOrDefault("userid", ""));
            case "getClassDetail":
                return askedDetail(fields.get("classId"), fields.getOrDefault("token", ""));
            case "getClassGroupUsers":
                return groupMembers(fields.get("classId"));
            case "leaveClassGroup":
                return leftGroup(fields.get("classId"), fields.getOrDefault("token", ""));
            case "removeUsersFromClassGroup":
                return changedMember(fields.get("classId"), fields.getOrDefault("userId", ""), fields.getOrDefault("classUserType", ""));
            case "addAsAdmin":
                return changedMember(fields.get("classId"), fields.getOrDefault("adminUserId", ""), "admin");
            case "unblockClassGroup":
                return changedMember(fields.get("classId"), fields.getOrDefault("userId", ""), "unblock");
            case "updateClassName":
                return renamedGroup(fields.get("classId"), fields.getOrDefault("className", ""));
            case "getContentDetailDoc":
            case "getContentPage":
                return content(method, askedConId(method, fields));
            case "checkDeviceUseAllowed":
                return deviceCheck(fields);
            case "startQuiz":
                JsonObject quiz = quiz(fields.getOrDefault("quizId", "").isEmpty() ? fields.getOrDefault("quizguid", "") : fields.get("quizId"));
                return quiz != null ? quiz : reply(404, "Test not found");
            case "enrollCategoryCourses":
            case "enrollMultipleCourses":
                String token = fields.getOrDefault("token", "");
                JsonObject joined = account(a -> text(a, "token").equals(token) || text(a, "userId").equals(token));
                for (String flag : new String[] {"courseAdded", "joinedCourse", "courseJoined"}) {
                    (joined != null ? joined : learner()).addProperty(flag, true);
                }
                return null;
            default:
                return null;
        }
    }

    /** The learner's record (what getUserInfo for the learner's own id, signIn and tokenLogin read). */
    private JsonObject learner() {
        return store.get(key("signIn")).getAsJsonObject();
    }

    /** getUserInfo for another user's id answers that learner's record (getOtherUserInfo's, its follow flag under getUserInfo's name isFollowing; another id HTTP 404). */
    private JsonElement otherLearner(String userId) {
        if (userId.isEmpty() || userId.equals(text(learner(), "userId"))) {
            return null;
        }
        JsonElement other = asked("getOtherUserInfo", Map.of("userid", userId));
        if (other instanceof JsonObject o && o.has("following")) {
            o.add("isFollowing", o.remove("following"));
        }
        return other;
    }

    private static JsonObject reply(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("statusCode", status);
        reply.addProperty("success", status == 200);
        reply.addProperty("message", message);
        return reply;
    }

    private JsonElement signInAnswer(Map<String, String> fields) {
        JsonObject user = learner();
        boolean known = user.has("password") && user.get("email").getAsString().equalsIgnoreCase(fields.get("userName"));
        return known && user.get("password").getAsString().equals(fields.get("Password"))
                ? user : reply(401, "Incorrect email or password");
    }

    /** A refused sign-in is an HTTP error (401), as the login screen reads it, content not found 404, and an unknown id of a read that asks for one item (ASKED) its status; every other reply is 200. */
    private static int httpStatus(String method, JsonElement reply) {
        String status = reply.isJsonObject() ? text(reply.getAsJsonObject(), "statusCode") : "";
        return method.equals("signIn") && !reply.getAsJsonObject().has("token") ? 401
                : (method.startsWith("getContent") || method.equals("startQuiz")) && status.equals("404") ? 404
                : (method.equals("getUserInfo") || ASKED.containsKey(method)) && status.matches("40[04]") ? Integer.parseInt(status) : 200;
    }

    private JsonElement changePasswordAnswer(Map<String, String> fields) {
        JsonObject user = learner();
        if (!user.has("password") || !user.get("password").getAsString().equals(fields.get("oldPassword"))) {
            return reply(400, "Your current password is incorrect");
        }
        user.addProperty("password", fields.get("newPassword"));
        return reply(200, "Password changed");
    }

    /** Makes a code for the number (sent plainly, or Base64 in ab_bb/ab_aa) and prints it as the SMS. */
    private JsonElement sendCode(Map<String, String> fields) {
        java.util.Base64.Decoder base64 = java.util.Base64.getDecoder();
        String number = fields.containsKey("phoneNumber") ? fields.get("countryCode") + " " + fields.get("phoneNumber")
                : new String(base64.decode(fields.getOrDefault("ab_bb", "")), StandardCharsets.UTF_8) + " "
                + new String(base64.decode(fields.getOrDefault("ab_aa", "")), StandardCharsets.UTF_8);
        String securityCode = "sec-" + (sentCodes.size() + 1);
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(securityCode, code);
        System.out.println("SMS to +" + number + ": your OTP is " + code);
        JsonObject reply = reply(200, securityCode);
        reply.addProperty("securityCode", securityCode);
        return reply;
    }

    private JsonElement codeAnswer(String method, Map<String, String> fields) {
        String code = sentCodes.get(fields.get("securityKey"));
        if (code == null || !code.equals(fields.get("otp"))) {
            return reply(402, "Wrong OTP");
        }
        return method.equals("loginWithPhone") ? learner() : reply(200, "OTP verified");
    }

    /** The store's coupon with this code (listed, or the learner's own), with its discount. */
    private JsonElement couponAnswer(String code) {
        JsonArray coupons = new JsonArray();
        JsonArray listed = firstList(store.get(key("getAvailableCoupons")));
        if (listed != null) {
            coupons.addAll(listed);
        }
        coupons.add(store.get(key("getUserSpecificCouponCode")));
        for (JsonElement coupon : coupons) {
            for (String name : new String[] {"code", "couponCode"}) {
                if (coupon != null && coupon.isJsonObject() && coupon.getAsJsonObject().has(name)
                        && coupon.getAsJsonObject().get(name).getAsString().equalsIgnoreCase(code)) {
                    JsonObject accepted = coupon.getAsJsonObject().deepCopy();
                    reply(200, "Coupon applied").entrySet().forEach(e -> accepted.add(e.getKey(), e.getValue()));
                    return accepted;
                }
            }
        }
        return reply(400, "Invalid coupon code");
    }

    /** The details with the plan they name (planId) marked selectedOption, the plan the plans screen shows picked before a tap; null where there are no such details (the store answers). */
    private static JsonElement namedPlanPicked(JsonElement stored) {
        if (!(stored instanceof JsonObject details) || !(details.get("subsPaymentPlans") instanceof JsonArray)) {
            return null;
        }
        JsonObject reply = details.deepCopy();
        for (JsonElement plan : reply.getAsJsonArray("subsPaymentPlans")) {
            if (text(plan.getAsJsonObject(), "planId").equals(text(reply, "planId"))) {
                plan.getAsJsonObject().addProperty("selectedOption", true);
            }
        }
        return reply;
    }

    /** The stored plans with the held coupon of this code taken off each plan's price, or null (the store answers). */
    private JsonElement discountedPlans(String code) {
        JsonObject coupon = couponAnswer(code).getAsJsonObject();
        JsonElement stored = store.get(key("getSubscriptionDetails"));
        if (number(coupon, "statusCode", 0) != 200 || stored == null || !stored.isJsonObject()) {
            return null;
        }
        JsonObject reply = stored.getAsJsonObject().deepCopy();
        for (JsonElement p : reply.has("subsPaymentPlans") ? reply.getAsJsonArray("subsPaymentPlans") : new JsonArray()) {
            JsonObject plan = p.getAsJsonObject();
            double price = number(plan, "price", 0);
            double off = Math.min(price, number(coupon, "offAmount", 0) > 0 ? number(coupon, "offAmount", 0)
                    : Math.round(price * number(coupon, "discount", 0) / 100));
            plan.addProperty("priceBefore", text(price));
            plan.addProperty("priceAfter", text(price - off));
            plan.addProperty("price", price - off);
            plan.addProperty("group_offer_discount_price_new", price - off);
            plan.addProperty("finalPriceAfterUseEmoney", text(price - off));
            plan.addProperty("originalPrice", price - off);
            plan.addProperty("discountType", 0);
            plan.addProperty("couponDiscount", off);
        }
        return reply;
    }

    /** These details (a copy made for this reply, or null: the store answers) with her wallet money (their emoney, else emoneyAmount; none: 0) used on each plan, up to its price. */
    private static JsonElement withMoney(JsonElement details) {
        if (!(details instanceof JsonObject reply)) {
            return details;
        }
        double money = Math.max(0, number(reply, "emoney", number(reply, "emoneyAmount", 0)));
        for (JsonElement p : reply.has("subsPaymentPlans") ? reply.getAsJsonArray("subsPaymentPlans") : new JsonArray()) {
            JsonObject plan = p.getAsJsonObject();
            double price = number(plan, "price", 0);
            plan.addProperty("usedEmoney", text(Math.min(price, money)));
            plan.addProperty("finalPriceAfterUseEmoney", text(price - Math.min(price, money)));
            plan.addProperty("isUseEmoney", money > 0);
        }
        return reply;
    }

    /**
     * Whether the asking account (token: a signed-up one, else the seed's learner) may use this device (androidId, brand,
     * model): one she has used, or a new one while she has used fewer than deviceLimit, which is then kept as hers; another is refused.
     */
    private JsonElement deviceCheck(Map<String, String> fields) {
        JsonObject known = store.get(key("checkDeviceUseAllowed")) instanceof JsonObject o ? o : new JsonObject();
        store.put(key("checkDeviceUseAllowed"), known);
        if (!(known.get("devices") instanceof JsonArray)) {
            known.add("devices", new JsonArray());
        }
        JsonObject device = new JsonObject();
        device.addProperty("userId", userOf(fields.getOrDefault("token", "")));
        for (String field : new String[] {"androidId", "brand", "model"}) {
            device.addProperty(field, fields.getOrDefault(field, ""));
        }
        JsonArray devices = known.getAsJsonArray("devices");
        long hers = devices.asList().stream().filter(d -> text(d.getAsJsonObject(), "userId").equals(text(device, "userId"))).count();
        boolean allowed = devices.contains(device) || hers < number(known, "deviceLimit", 2);
        if (allowed && !devices.contains(device)) {
            devices.add(device);
        }
        JsonObject answer = reply(200, allowed ? "Device allowed" : "Device limit reached");
        answer.addProperty("allowed", allowed);
        answer.addProperty("deviceAllowed", allowed);
        return answer;
    }

    /** A new group of the learner's list under the typed name, with the next class id and an invite link. */
    private JsonElement newGroup(String name) {
        JsonArray groups = storedList("createClassGroup");
        long id = nextId(groups, "classId");
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("classId", id);
        group.addProperty("name", name);
        group.addProperty("groupName", name);
        group.addProperty("inviteLink", baseUrl() + "join/" + id);
        group.addProperty("isAdmin", true);
        group.addProperty("userCount", 1);
        groups.add(group);
        JsonObject created = group.deepCopy();
        reply(200, "Group created").entrySet().forEach(e -> created.add(e.getKey(), e.getValue()));
        created.addProperty("code", 200);
        return created;
    }

    /** The learner's question, posted under the next post id where getForumPostDetails reads it; the sent fields are kept as a write keeps them. */
    private JsonElement newPost(Map<String, String> fields) {
        JsonObject sent = new JsonObject();
        fields.forEach(sent::addProperty);
        store.put(key("saveForumPost"), sent);
        JsonArray posts = storedList("getForumPostDetails");
        long id = nextId(posts, "postId");
        JsonObject post = new JsonObject();
        for (String field : new String[] {"postId", "rootPostId"}) {
            post.addProperty(field, String.valueOf(id));
        }
        for (String field : new String[] {"text", "content", "postMessage"}) {
            post.addProperty(field, fields.getOrDefault("Post", ""));
        }
        post.addProperty("parentId", "0");
        post.addProperty("type", 1);
        post.addProperty("userId", text(learner(), "userId"));
        post.addProperty("userName", text(learner(), "name"));
        post.addProperty("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)));
        post.addProperty("categoryId", fields.getOrDefault("ChatForumCategoryId", ""));
        post.addProperty("categoryName", fields.getOrDefault("Tags", ""));
        post.addProperty("imageUrl", "");
        post.addProperty("relatedQuizId", "0");
        post.addProperty("saveStatus", 0);
        post.addProperty("answerCount", "0");
        posts.add(post);
        JsonObject saved = seeds.get("saveForumPost") instanceof JsonObject o ? o.deepCopy() : reply(200, "");
        saved.addProperty("id", String.valueOf(id));
        saved.addProperty("forumId", String.valueOf(id));
        return saved;
    }

    /** The stored list a write adds to (made when the store has none). */
    private JsonArray storedList(String method) {
        JsonArray list = firstList(store.get(key(method)));
        if (list == null) {
            store.put(key(method), list = new JsonArray());
        }
        return list;
    }

    /** One more than the highest id of the list's items (1 for an empty list). */
    private static long nextId(JsonArray items, String field) {
        long id = 1;
        for (JsonElement item : items) {
            id = Math.max(id, (long) number(item.getAsJsonObject(), field, 0) + 1);
        }
        return id;
    }

    /** For a listed group other than the stored detail's, the stored detail with that group as its bean and no ranked users. */
    private JsonElement groupDetail(String classId) {
        JsonObject detail = store.get(key("getClassDetail")) instanceof JsonObject o ? o.deepCopy() : new JsonObject();
        JsonObject bean = detail.get("classDetailBean") instanceof JsonObject o ? o : new JsonObject();
        JsonArray groups = firstList(store.get(key("createClassGroup")));
        for (JsonElement g : groups != null && !text(bean, "classId").equals(classId) ? groups : new JsonArray()) {
            if (text(g.getAsJsonObject(), "classId").equals(classId)) {
                JsonObject own = g.getAsJsonObject().deepCopy();
                own.add("minUsers", bean.get("minUsers"));
                detail.add("classDetailBean", own);
                detail.add("usersData", new JsonObject());
                return detail;
            }
        }
        return null;
    }

    /** The group whose invite link ends in the token: its class info, or with a joiner (a user id or token) that learner made its member; status 400 for a token no group has, a member or a learner its admin blocked. */
    private JsonObject invitedGroup(String token, String joiner) {
        JsonArray groups = firstList(store.get(key("createClassGroup")));
        for (JsonElement g : groups != null && !token.isEmpty() ? groups : new JsonArray()) {
            JsonObject group = g.getAsJsonObject();
            if (!text(group, "inviteLink").endsWith("/" + token)) {
                continue;
            }
            String name = text(group, "groupName").isEmpty() ? text(group, "name") : text(group, "groupName");
            if (joiner == null) {
                JsonObject info = reply(200, "");
                info.addProperty("classId", (long) number(group, "classId", 0));
                for (String field : new String[] {"className", "groupName", "title"}) {
                    info.addProperty(field, name);
                }
                info.addProperty("groupCode", token);
                info.addProperty("classInviteLink", text(group, "inviteLink"));
                return info;
            }
            JsonObject learner = account(a -> text(a, "token").equals(joiner) || text(a, "userId").equals(joiner));
            if (!(group.get("members") instanceof JsonArray)) {
                group.add("members", new JsonArray());
            }
            if (learner == null || group.getAsJsonArray("members").contains(learner.get("userId"))) {
                return reply(400, "You are already a member of " + name);
            }
            if (groupMembers(text(group, "classId")) instanceof JsonObject users && withId(users.get("blockedUsers"), text(learner, "userId"), "userId") != null) {
                return reply(400, "The admin of " + name + " has blocked you from joining it");
            }
            group.getAsJsonArray("members").add(learner.get("userId"));
            return reply(200, "You are now a member of " + name);
        }
        return reply(400, "This invite link is not valid anymore. Ask the group's admin for a new one.");
    }

    /** A signed-up learner's groups: the listed ones whose members list that learner (null for the seed's learner, whose list is the store). */
    private JsonElement joinedGroups(String token) {
        JsonObject learner = account(a -> text(a, "token").equals(token) || text(a, "userId").equals(token));
        JsonArray groups = firstList(store.get(key("createClassGroup")));
        if (learner == null || groups == null) {
            return null;
        }
        JsonArray joined = new JsonArray();
        groups.forEach(g -> {
            if (groupMembers(text(g.getAsJsonObject(), "classId")) instanceof JsonObject users && withId(users.get("classUsers"), text(learner, "userId"), "userId") != null) {
                joined.add(asAsked(g.getAsJsonObject(), text(g.getAsJsonObject(), "classId"), token));
            }
        });
        return joined;
    }

    /** A group's detail (a created group's, else the stored one of its class) with its bean as the asker (token) has it; null where the store answers. */
    private JsonElement askedDetail(String classId, String token) {
        JsonElement detail = groupDetail(classId);
        JsonObject stored = storedDetail(classId);
        if (detail == null && stored != null) {
            detail = stored.deepCopy();
        }
        if (detail instanceof JsonObject d && d.get("classDetailBean") instanceof JsonObject bean) {
            d.add("classDetailBean", asAsked(bean, classId, token));
        }
        return detail;
    }

    /** The stored getClassDetail reply when its group (classDetailBean) is this class, else null. */
    private JsonObject storedDetail(String classId) {
        return store.get(key("getClassDetail")) instanceof JsonObject d && d.get("classDetailBean") instanceof JsonObject b && text(b, "classId").equals(classId) ? d : null;
    }

    /** A group's record as the asker (a signed-up learner's token, else the seed's learner) has it: her own admin flag as its members list her, and their count, joiners included. */
    private JsonObject asAsked(JsonObject record, String classId, String token) {
        JsonObject asker = account(a -> text(a, "token").equals(token) || text(a, "userId").equals(token));
        JsonObject mine = record.deepCopy();
        JsonArray users = groupMembers(classId) instanceof JsonObject u ? u.getAsJsonArray("classUsers") : null;
        for (JsonElement user : users != null ? users : new JsonArray()) {
            if (text(user.getAsJsonObject(), "userId").equals(text(asker != null ? asker : learner(), "userId"))) {
                mine.add("isAdmin", user.getAsJsonObject().get("isAdmin"));
            }
        }
        if (users != null) {
            mine.addProperty("userCount", users.size());
        }
        return mine;
    }

    /** The stored content (one, or a list) whose conId is the asked one, else the learner's upload of that id; another id is not found (404). */
    private JsonElement content(String method, String conId) {
        JsonElement stored = store.containsKey(key(method)) ? store.get(key(method)) : new JsonArray();
        for (JsonElement c : stored.isJsonArray() ? stored.getAsJsonArray().asList() : java.util.List.of(stored)) {
            if (c.isJsonObject() && text(c.getAsJsonObject(), "conId").equals(conId)) {
                return c;
            }
        }
        for (String upload : new String[] {"uploadTextDocument", "uploadYouTubeVideo"}) {
            JsonObject mine = withId(store.get(key(upload)), conId, "conId");
            if (mine != null) { // a learner's upload is free to open, as the stored free content is (hasAccess), and a whole, unparted video
                JsonObject page = mine.deepCopy();
                page.addProperty("hasAccess", true);
                page.add("videoParts", new JsonArray());
                return page;
            }
        }
        return reply(404, "Content not found");
    }

    /** The conId a content request asks for: its conId, else (none given: 0 or empty) the one its guidWithType names ("6491_t": conId 6491, when that content's type is t). */
    private String askedConId(String method, Map<String, String> fields) {
        String conId = fields.getOrDefault("conId", ""), guid = fields.getOrDefault("guidWithType", "");
        int cut = guid.lastIndexOf('_');
        if ((!conId.isEmpty() && !conId.equals("0")) || cut < 0) {
            return conId;
        }
        String named = guid.substring(0, cut);
        return content(method, named) instanceof JsonObject c && text(c, "contentType").equalsIgnoreCase(guid.substring(cut + 1)) ? named : conId;
    }

    /** The learners' openings of content (getViewedContent's store: opened, the oldest first; a row: token, conId, openedDate). */
    private JsonArray openings() {
        if (!(store.get(key("getViewedContent")) instanceof JsonObject log) || !(log.get("opened") instanceof JsonArray)) {
            JsonObject fresh = new JsonObject();
            fresh.add("opened", new JsonArray());
            store.put(key("getViewedContent"), fresh);
            return fresh.getAsJsonArray("opened");
        }
        return ((JsonObject) store.get(key("getViewedContent"))).getAsJsonArray("opened");
    }

    /** A content request for content that is there (conId) carrying its learner (token): her opening of it, logged the newest last. */
    private void opened(String method, Map<String, String> fields) {
        String conId = askedConId(method, fields);
        if (!fields.getOrDefault("token", "").isEmpty() && content(method, conId) instanceof JsonObject c && text(c, "conId").equals(conId)) {
            JsonObject row = new JsonObject();
            row.addProperty("token", fields.get("token"));
            row.addProperty("conId", conId);
            row.addProperty("openedDate", now());
            openings().add(row);
        }
    }

    /** The content the asker (token: her token or user id) opened, each once, the newest opening first, as the content requests answer it; none opened: an empty data list. Page 0 holds all of it; past it, none. */
    private JsonElement viewed(String token, String page) {
        String who = userOf(token);
        JsonArray rows = new JsonArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        java.util.List<JsonElement> log = openings().asList();
        for (int i = log.size() - 1; i >= 0 && number(page) == 0; i--) {
            JsonObject row = log.get(i).getAsJsonObject();
            String conId = text(row, "conId");
            if (who.isEmpty() || !userOf(text(row, "token")).equals(who) || !listed.add(conId)) {
                continue;
            }
            for (String method : new String[] {"getContentDetailDoc", "getContentPage"}) {
                if (content(method, conId) instanceof JsonObject c && text(c, "conId").equals(conId)) {
                    rows.add(c.deepCopy());
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("count", rows.size());
        answer.addProperty("hasMore", false);
        answer.add("data", rows);
        return answer;
    }

    /** The user id of the account (a signed-up one, else the seed's learner) whose token or user id this is; another value stands for itself. */
    private String userOf(String token) {
        JsonObject signedUp = account(a -> text(a, "token").equals(token) || text(a, "userId").equals(token));
        JsonObject me = learner();
        return signedUp != null ? text(signedUp, "userId")
                : !token.isEmpty() && (text(me, "token").equals(token) || text(me, "userId").equals(token)) ? text(me, "userId") : token;
    }

    /** The stored quiz whose quizId, quizGuid or guid is the id (one of a stored list, or the one stored), or null. */
    private JsonObject quiz(String id) {
        JsonElement stored = store.get(key("startQuiz"));
        for (JsonElement q : stored == null ? java.util.List.<JsonElement>of() : stored.isJsonArray() ? stored.getAsJsonArray().asList() : java.util.List.of(stored)) {
            for (String field : new String[] {"quizId", "quizGuid", "guid"}) {
                if (q.isJsonObject() && !id.isEmpty() && text(q.getAsJsonObject(), field).equals(id)) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A group's members: a created group's learner (its admin) or the stored group's users, then the learners who joined it by its link. */
    private JsonElement groupMembers(String classId) {
        JsonObject users;
        if (groupDetail(classId) != null) {
            users = new JsonObject();
            users.add("classUsers", new JsonArray());
            users.getAsJsonArray("classUsers").add(member(learner(), true));
            users.add("blockedUsers", new JsonArray());
            users.add("contacts", new JsonArray());
        } else if (store.get(key("getClassGroupUsers")) instanceof JsonObject stored && stored.get("classUsers") instanceof JsonArray) {
            users = stored.deepCopy();
        } else {
            return null;
        }
        JsonObject group = listedGroup(classId);
        if (!(users.get("blockedUsers") instanceof JsonArray)) {
            users.add("blockedUsers", new JsonArray());
        }
        for (String list : new String[] {"members", "blocked"}) {
            for (JsonElement id : group != null && group.get(list) instanceof JsonArray ids ? ids : new JsonArray()) {
                JsonObject joiner = account(a -> text(a, "userId").equals(id.getAsString()));
                if (joiner != null) {
                    users.getAsJsonArray(list.equals("members") ? "classUsers" : "blockedUsers").add(member(joiner,
                            list.equals("members") && group.get("admins") instanceof JsonArray admins && idIn(admins, id.getAsString()) != null));
                }
            }
        }
        return users;
    }

    /** The entry of this id in a list of user ids, or null. */
    private static JsonElement idIn(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) {
                return e;
            }
        }
        return null;
    }

    /**
     * An admin's change to a member of the group: "2" (or "1,2", an admin) removes her, "3" blocks her (listed under
     * blockedUsers), "1" takes her admin role, "admin" gives it, "unblock" takes her off the blocked list. A stored
     * member's row changes in the stored getClassGroupUsers, a joiner's id in the listed group's members, admins and
     * blocked; another user is status 400.
     */
    private JsonObject changedMember(String classId, String userId, String type) {
        JsonObject group = listedGroup(classId) != null ? listedGroup(classId) : new JsonObject();
        JsonObject stored = groupDetail(classId) == null && store.get(key("getClassGroupUsers")) instanceof JsonObject s
                && s.get("classUsers") instanceof JsonArray ? s : new JsonObject();
        for (String list : new String[] {"members", "admins", "blocked", "classUsers", "blockedUsers"}) {
            JsonObject holder = list.endsWith("Users") ? stored : group;
            if (!(holder.get(list) instanceof JsonArray)) {
                holder.add(list, new JsonArray());
            }
        }
        boolean unblock = type.equals("unblock");
        JsonArray rows = stored.getAsJsonArray(unblock ? "blockedUsers" : "classUsers");
        JsonArray ids = group.getAsJsonArray(unblock ? "blocked" : "members");
        JsonObject row = withId(rows, userId, "userId");
        JsonElement id = idIn(ids, userId);
        if (row == null && id == null) {
            return reply(400, unblock ? "This user is not blocked in this group" : "This user is not a member of this group");
        }
        JsonElement admin = idIn(group.getAsJsonArray("admins"), userId);
        group.getAsJsonArray("admins").remove(admin);
        if (type.equals("admin") || type.equals("1")) {
            if (row != null) {
                row.addProperty("isAdmin", type.equals("admin"));
                row.addProperty("admin", type.equals("admin"));
            } else if (type.equals("admin")) {
                group.getAsJsonArray("admins").add(id);
            }
            return reply(200, type.equals("admin") ? "Made admin" : "Removed as admin");
        }
        rows.remove(row);
        ids.remove(id);
        if (type.equals("3") && row != null) {
            row.addProperty("isAdmin", false);
            row.addProperty("admin", false);
            stored.getAsJsonArray("blockedUsers").add(row);
        } else if (type.equals("3")) {
            group.getAsJsonArray("blocked").add(id);
        }
        return reply(200, unblock ? "Unblocked" : type.equals("3") ? "Blocked" : "Removed from the group");
    }

    /** A learner's row among a group's members, with her picture. */
    private static JsonObject member(JsonObject learner, boolean admin) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", (long) number(learner, "userId", 0));
        member.addProperty("name", text(learner, "name"));
        member.addProperty("image", text(learner, "imageUrl"));
        member.addProperty("imageUrl", text(learner, "imageUrl"));
        member.addProperty("isAdmin", admin);
        member.addProperty("admin", admin);
        return member;
    }

    /** The listed group of this class id, or null. */
    private JsonObject listedGroup(String classId) {
        JsonArray groups = firstList(store.get(key("createClassGroup")));
        for (JsonElement g : groups != null ? groups : new JsonArray()) {
            if (text(g.getAsJsonObject(), "classId").equals(classId)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** A learner who joined the group by its link (token) leaves it: no longer its member (null for another asker, where the store answers). */
    private JsonObject leftGroup(String classId, String token) {
        JsonObject group = listedGroup(classId);
        JsonObject learner = account(a -> text(a, "token").equals(token) || text(a, "userId").equals(token));
        if (group == null || learner == null || !(group.get("members") instanceof JsonArray members) || !members.remove(learner.get("userId"))) {
            return null;
        }
        return reply(200, "You left " + (text(group, "groupName").isEmpty() ? text(group, "name") : text(group, "groupName")));
    }

    /** The group of this class id under the new name (its listed record, and the stored detail's group when it is that one); null for another id, where the store answers. */
    private JsonObject renamedGroup(String classId, String name) {
        JsonObject stored = storedDetail(classId);
        boolean renamed = false;
        for (JsonObject group : new JsonObject[] {listedGroup(classId), stored != null ? stored.getAsJsonObject("classDetailBean") : null}) {
            for (String field : new String[] {"name", "groupName", "className"}) {
                if (group != null && group.has(field)) {
                    group.addProperty(field, name);
                    renamed = true;
                }
            }
        }
        return renamed ? reply(200, "Group name updated") : null;
    }

    // ---- What the server makes of the learner's writes: accounts, exams, saved list, replies, shared content, ranks, orders, follows ----
    /** Where a category's, a content's or a test's own record is listed. */
    private static final String[] CATEGORY_LISTS = {"getSubCategoriesOrCoursesList", "getExploreScreenCategories", "getDividedSubCategoriesList", "getAllCategoriesHierarchy", "getUserCategoryList"};
    private static final String[] CONTENT_LISTS = {"getContentDetailDoc", "getContentPage", "getClassRecentlyViewedContent", "uploadTextDocument", "uploadYouTubeVideo"};
    private static final String[] TEST_LISTS = {"getTestFromEnrolledCourses", "getAttemptedTests", "getClassTestList"};
    /** The account each login code was sent for (by its security code). */
    private final Map<String, JsonObject> codeHolders = new LinkedHashMap<>();

    /** The server's own handling of a learner's write (or of the read after one), or null where the rest of answer() answers. */
    private JsonElement learnerWrite(String method, Map<String, String> fields) {
        if (key(method).equals(key("signIn")) && !WRITE.matcher(method).matches()) {
            followCounts();
        }
        switch (method) {
            case "signUp":
                return newAccount(fields);
            case "getUserProfileAnalysisV2": // an account signUp made, with no analysis stored for her: hers, counted from her own input
                String analysed = fields.getOrDefault("userid", "");
                return account(a -> text(a, "userId").equals(analysed)) == null || asked(method, fields).getAsJsonObject().has("userId") ? null
                        : analysis(analysed, herCounts(Map.of("userid", analysed)));
            case "signIn":
                return account(a -> text(a, "email").equalsIgnoreCase(fields.getOrDefault("userName", "").trim())
                        && text(a, "password").equals(fields.get("Password")));
            case "tokenLogin":
            case "getUserInfo":
                String token = fields.getOrDefault("token", "");
                String asked = fields.getOrDefault("userid", "");
                return account(a -> (text(a, "token").equals(token) || text(a, "userId").equals(token))
                        && (asked.isEmpty() || asked.equals(text(a, "userId"))));
            case "generateOTPForLogin":
                return fields.containsKey("phoneNumber") ? codeFor(fields) : null;
            case "loginWithPhone":
                JsonObject holder = codeHolders.get(fields.get("securityKey"));
                return holder != null && fields.getOrDefault("otp", "").equals(sentCodes.get(fields.get("securityKey"))) ? holder : null;
            case "changeAddRemoveCategory":
                return changeExams(fields.getOrDefault("removecatid", ""), fields.getOrDefault("addcatid", ""));
            case "removeEnrolledCategoryCourse":
                return leaveExam(fields.getOrDefault("catId", ""));
            case "enrollCategoryCourses":
                changeExams("", fields.getOrDefault("catId", ""));
                return null;
            case "updateUserProfile":
                String editor = fields.getOrDefault("token", "");
                JsonObject signedUp = account(a -> text(a, "token").equals(editor) || text(a, "userId").equals(editor));
                JsonObject edited = signedUp != null ? signedUp : learner();
                if (fields.containsKey("ProfileName")) { // the typed name is the account's name, not a field beside it
                    String name = fields.remove("ProfileName").trim();
                    edited.addProperty("name", name);
                    edited.addProperty("fullName", name);
                }
                String phone = fields.getOrDefault("ContactNumber", ""); // the form's phone is the number the app reads
                String shown = text(edited, "countryCode") + "-"; // as the form shows it, after her country code
                if (fields.remove("ContactNumber") != null && !phone.isEmpty()) { // the name sheet sends none
                    edited.addProperty("phoneNumber", phone.startsWith(shown) ? phone.substring(shown.length()) : phone);
                }
                fields.forEach((field, value) -> {
                    if (!COMMON.contains(field)) {
                        edited.addProperty(field, value);
                    }
                });
                return edited;
            case "removeEnrolledCourse":
                return removeCourse(fields.getOrDefault("CourseId", ""));
            case "addToSavedList":
                return save(fields);
            case "getContentDetailDoc":
                opened(method, fields);
                return savedDate(content(method, askedConId(method, fields)));
            case "getContentPage":
                opened(method, fields);
                return null;
            case "getViewedContent":
                return viewed(fields.getOrDefault("token", ""), fields.getOrDefault("page", "0"));
            case "getClassGroupList":
                return joinedGroups(fields.getOrDefault("token", ""));
            case "saveForumPostReply":
                return newReply(fields);
            case "saveForumPost":
                return myQuestion(newPost(fields).getAsJsonObject(), fields);
            case "saveMessage":
                return sentMessage(fields);
            case "chatRequest":
                return chatRequest(fields);
            case "saveClassMessage":
                return chatRow(fields);
            case "uploadTextDocument":
            case "uploadYouTubeVideo":
                return uploaded(method, fields);
            case "saveStreakData":
                return studyDay(fields);
            case "getStreakDataForDates":
                return studyDays(fields.getOrDefault("startDate", ""), fields.getOrDefault("endDate", ""));
            case "getLastStreakData": // the last day before today, on the server's clock: today's own saved row is not yet the last streak
                return lastStudyDay(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
            case "getLearningStatsNew":
                return learningStats();
            case "getTestResult":
                return lastAttempt() == null ? null : ranked(computed(method, fields).getAsJsonObject());
            case "getAllTestRanksList":
                if (lastAttempt() != null) {
                    ranked(computed("getTestResult", fields).getAsJsonObject());
                }
                return null;
            case "getTestTopScorers":
                return lastAttempt() == null ? null : topScorers(computed(method, fields), ranked(computed("getTestResult", fields).getAsJsonObject()));
            case "getAllIncorrectQuestions":
                return incorrectQuestions(fields);
            case "getWeakTopics":
                return weakTopics(fields);
            case "getAnalysisPNew":
            case "getUserAnalyticCount": // a signed-up account: her own counts (none: nothing counted yet); the seed's learner: the stored reply
                return learnerOf(fields) == learner() ? null : analytics(method, herCounts(fields));
            case "getAttemptedTest":
                return attemptedTests(fields);
            case "getAllIncorrectCountQuestions":
            case "getCourseIncorrectQuestions":
                JsonObject count = new JsonObject();
                count.addProperty("qCount", incorrectQuestions(fields).getAsJsonObject().getAsJsonArray("questionList").size());
                count.addProperty("hasQues", count.get("qCount").getAsInt() > 0);
                return count;
            case "getRatedContent":
                return ratedContent(fields);
            case "paySubscriptionWithRazorPay":
                return razorpayOrder(fields);
            case "applyReferral":
                return store.get(key("getUserSpecificCouponCode")) instanceof JsonObject own
                        && text(own, "couponCode").equalsIgnoreCase(fields.getOrDefault("ReferralCode", "").trim()) ? reply(400, "Invalid coupon code") : null;
            case "followUnFollow":
                return follow(fields.getOrDefault("PeopleUserId", ""), seeds.get(method));
            case "GetTopSearchQueries":
                return topQueries();
            default:
                return null;
        }
    }

    /** A timeline read: with no userid the asking learner's (a signed-up account by her token, else the seed's learner); type 1 every type. */
    private Map<String, String> timelineAsked(Map<String, String> fields) {
        Map<String, String> asked = new java.util.HashMap<>(fields);
        if (asked.getOrDefault("userid", "").isEmpty()) asked.put("userid", text(learnerOf(fields), "userId"));
        if ("1".equals(asked.get("type"))) asked.remove("type");
        return asked;
    }

    /** The signed-up account that passes the test, or null. */
    private JsonObject account(java.util.function.Predicate<JsonObject> test) {
        for (JsonElement a : storedList("signUp")) {
            if (test.test(a.getAsJsonObject())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new account from the typed name, email and password, under the next user id; an email that has an account is refused. */
    private JsonElement newAccount(Map<String, String> fields) {
        String email = fields.getOrDefault("Email", "").trim();
        JsonArray accounts = storedList("signUp");
        long id = 1;
        for (JsonElement stored : store.values()) {
            id = Math.max(id, highestUserId(stored) + 1);
        }
        if (email.isEmpty() || text(learner(), "email").equalsIgnoreCase(email) || account(a -> text(a, "email").equalsIgnoreCase(email)) != null) {
            return reply(402, "An account with this email already exists");
        }
        String name = fields.getOrDefault("FullName", "").trim();
        JsonObject account = new JsonObject();
        for (String field : new String[] {"userId", "id", "longId"}) {
            account.addProperty(field, String.valueOf(id));
        }
        account.addProperty("name", name);
        account.addProperty("fullName", name);
        account.addProperty("firstName", name.split(" ")[0]);
        account.addProperty("email", email);
        account.addProperty("password", fields.getOrDefault("Password", ""));
        account.addProperty("token", "token-" + id);
        account.addProperty("userToken", "token-" + id);
        account.addProperty("phoneNumber", fields.getOrDefault("PhoneNumber", ""));
        account.addProperty("loggedIn", true);
        account.addProperty("status", 1);
        account.addProperty("joiningDate", now());
        accounts.add(account);
        return account;
    }

    /** A learner's profile analysis with nothing counted yet, as getUserProfileAnalysisV2 answers it: zero counts, no exams, no tests. */
    private static JsonObject nothingCounted(String userId) {
        JsonObject analysis = JsonParser.parseString("{\"list\": [{\"title\": \"Tests Attempted\", \"value\": \"0\", \"category\": \"test\"},"
                + " {\"title\": \"Correct : Incorrect\", \"value\": \"0 : 0\", \"category\": \"test\"}, {\"title\": \"Accuracy\", \"value\": \"0.00\", \"category\": \"test\"},"
                + " {\"title\": \"Total Unattempted Questions\", \"value\": \"0\", \"category\": \"test\"}, {\"title\": \"Docs Read\", \"value\": \"0\", \"category\": \"content\"}],"
                + " \"longestStreaksCount\": 0, \"myexams\": [], \"testattempted\": {\"count\": \"0\", \"testlist\": []}, \"courseenrolled\": [], \"testcount\": \"0\", \"documentcount\": \"0\"}").getAsJsonObject();
        analysis.addProperty("userId", userId);
        return analysis;
    }

    /** getAnalysisPNew's and getUserAnalyticCount's reply for a learner with nothing counted yet: zero tests, questions, docs and videos. */
    private static JsonObject nothingYet(String method) {
        return JsonParser.parseString(method.equals("getUserAnalyticCount")
                ? "{\"testAttempted\": 0, \"docRead\": 0, \"videoWatched\": 0, \"testsAttempted\": 0, \"docsViewed\": 0, \"videosViewed\": 0, \"learningTime\": \"0\"}"
                : "{\"Test_attempted\": \"0\", \"Average_Accuracy\": \"0\", \"Average_Percentile\": \"0\", \"Average_Rank\": \"0\", \"AverageTimePerQuestion\": \"0\","
                + " \"Correct_Incorr_Quest\": \"0 : 0\", \"Correct_Quest\": \"0\", \"Incorr_Quest\": \"0\", \"total_Attempted_Question\": \"0\", \"TotalQuestions\": \"0\","
                + " \"AttemptedQuestions\": \"0\", \"AttemptPercentage\": \"0\", \"Docs_and_Videos_Viewed\": \"0\", \"Total_Tests_Time\": \"0\", \"LearningTime\": \"0\"}").getAsJsonObject();
    }

    /**
     * What a learner's own input counts: her graded attempts, the last of each quiz, graded as one test (correctAnswers,
     * incorrectAnswers, totalQuestions, accuracy, timeTaken in ms), their quizzes (tests: count; testlist: ids), the content she
     * opened (docs, videos: contentType v) and the content she rated (rated).
     */
    private JsonObject herCounts(Map<String, String> fields) {
        Map<String, JsonObject> last = lastAttempts(fields);
        JsonArray answered = new JsonArray();
        last.values().forEach(a -> answered.addAll(solutions(a)));
        JsonObject counts = graded(new JsonObject(), answered);
        counts.addProperty("tests", last.size());
        JsonArray testlist = new JsonArray();
        last.keySet().forEach(testlist::add);
        counts.add("testlist", testlist);
        String token = text(learnerOf(fields), "token");
        JsonArray opened = viewed(token, "0").getAsJsonObject().getAsJsonArray("data");
        int videos = (int) opened.asList().stream().filter(c -> text(c.getAsJsonObject(), "contentType").equals("v")).count();
        counts.addProperty("docs", opened.size() - videos);
        counts.addProperty("videos", videos);
        counts.addProperty("rated", ratedContent(Map.of("token", token)).getAsJsonObject().getAsJsonArray("data").size());
        return counts;
    }

    /** Her profile analysis (getUserProfileAnalysisV2's form) of her counts: tests, correct : incorrect, accuracy, unattempted, docs read; streak and exams none. */
    private static JsonObject analysis(String userId, JsonObject counts) {
        JsonObject analysis = nothingCounted(userId);
        int correct = (int) number(counts, "correctAnswers", 0);
        int incorrect = (int) number(counts, "incorrectAnswers", 0);
        String[] values = {text(counts, "tests"), correct + " : " + incorrect, String.format(java.util.Locale.US, "%.2f", number(counts, "accuracy", 0)),
                text(number(counts, "totalQuestions", 0) - correct - incorrect), text(counts, "docs")};
        for (int i = 0; i < values.length; i++) {
            analysis.getAsJsonArray("list").get(i).getAsJsonObject().addProperty("value", values[i]);
        }
        analysis.getAsJsonObject("testattempted").addProperty("count", text(counts, "tests"));
        analysis.getAsJsonObject("testattempted").add("testlist", counts.get("testlist"));
        analysis.addProperty("testcount", text(counts, "tests"));
        analysis.addProperty("documentcount", text(counts, "docs"));
        JsonObject read = new JsonObject();
        read.addProperty("count", text(number(counts, "docs", 0) + number(counts, "videos", 0)));
        analysis.add("contread", read);
        JsonObject rated = new JsonObject();
        rated.addProperty("count", text(counts, "rated"));
        analysis.add("contrated", rated);
        return analysis;
    }

    /** getAnalysisPNew's and getUserAnalyticCount's reply of her counts; what her input can't give (percentile, rank, insights) empty, 0 or none. */
    private static JsonObject analytics(String method, JsonObject counts) {
        JsonObject reply = nothingYet(method);
        int tests = (int) number(counts, "tests", 0);
        int docs = (int) number(counts, "docs", 0);
        int videos = (int) number(counts, "videos", 0);
        double seconds = Math.round(number(counts, "timeTaken", 0) / 1000);
        if (method.equals("getUserAnalyticCount")) {
            int[] values = {tests, docs, videos};
            String[][] names = {{"testAttempted", "testsAttempted"}, {"docRead", "docsViewed"}, {"videoWatched", "videosViewed"}};
            for (int i = 0; i < values.length; i++) {
                for (String name : names[i]) {
                    reply.addProperty(name, values[i]);
                }
            }
            reply.addProperty("learningTime", text(Math.round(seconds / 60)));
            return reply;
        }
        int correct = (int) number(counts, "correctAnswers", 0);
        int incorrect = (int) number(counts, "incorrectAnswers", 0);
        double total = number(counts, "totalQuestions", 0);
        reply.addProperty("Test_attempted", text(tests));
        if (tests > 0) { // not known from her input: the screen leaves its rank and insight cards out
            reply.addProperty("Average_Percentile", "");
            reply.add("InsightsGood", new JsonArray());
            reply.add("InsightsBad", new JsonArray());
        }
        reply.addProperty("Average_Accuracy", text(counts, "accuracy"));
        reply.addProperty("AverageTimePerQuestion", text(correct + incorrect == 0 ? 0 : Math.round(seconds / (correct + incorrect))));
        reply.addProperty("Correct_Incorr_Quest", correct + " : " + incorrect);
        reply.addProperty("Correct_Quest", text(correct));
        reply.addProperty("Incorr_Quest", text(incorrect));
        for (String field : new String[] {"total_Attempted_Question", "AttemptedQuestions"}) {
            reply.addProperty(field, text(correct + incorrect));
        }
        reply.addProperty("TotalQuestions", text(total));
        reply.addProperty("maxQuestions", text(total));
        reply.addProperty("AttemptPercentage", text(total == 0 ? 0 : Math.round(10000 * (correct + incorrect) / total) / 100.0));
        reply.addProperty("Docs_and_Videos_Viewed", text(docs + videos));
        reply.addProperty("ContentRated", text(counts, "rated"));
        reply.addProperty("Total_Tests_Time", text(seconds));
        reply.addProperty("LearningTime", text(Math.round(seconds / 60)));
        return reply;
    }

    /**
     * The asked learner's tests (getAttemptedTest; userid, else UserId): her stored ones, and a row for each other quiz of her graded
     * attempts, the last attempted first: her last attempt's marks of its maximum, its title and course. None: an empty data list.
     */
    private JsonElement attemptedTests(Map<String, String> fields) {
        JsonElement reply = asked("getAttemptedTest", fields);
        String asked = fields.getOrDefault("userid", "").isEmpty() ? fields.getOrDefault("UserId", "") : fields.get("userid");
        Map<String, String> her = Map.of("userid", asked);
        String userId = text(learnerOf(her), "userId");
        if (asked.isEmpty() || !userId.equals(userOf(asked)) || !(reply instanceof JsonObject tests) || !(tests.get("data") instanceof JsonArray stored)) {
            return reply; // another learner than the seed's or a signed-up one: her stored tests alone
        }
        JsonArray rows = new JsonArray();
        lastAttempts(her).forEach((quizId, attempt) -> {
            if (withId(stored, quizId, "quizId") != null) {
                return;
            }
            JsonObject quiz = quiz(quizId);
            JsonObject graded = graded(new JsonObject(), solutions(attempt));
            JsonObject course = withId(store.get(key("getAllCourseDetails")), text(quiz, "courseId"), "courseId");
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            for (String field : new String[] {"quizId", "testId", "quizGuid"}) {
                row.addProperty(field, quizId);
            }
            row.addProperty("courseId", text(quiz, "courseId"));
            row.addProperty("courseName", course != null ? first(course, "courseName", "title", "name") : "");
            row.addProperty("subCourseId", text(quiz, "subCourseId"));
            row.addProperty("title", first(quiz, "quizName", "title"));
            row.addProperty("quizName", first(quiz, "quizName", "title"));
            row.addProperty("questionCount", firstList(quiz).size());
            row.addProperty("score", Math.round(number(graded, "score", 0)));
            row.addProperty("maxScore", Math.round(number(graded, "maxScore", 0)));
            row.addProperty("marks", text(graded, "score"));
            row.addProperty("maxMarks", text(graded, "maxScore"));
            row.addProperty("accuracy", text(graded, "accuracy"));
            row.addProperty("attempted", true);
            rows.add(row);
        });
        stored.forEach(rows::add);
        tests.add("data", rows);
        return tests;
    }

    /** The highest userId held in the element at any depth (0 for none). */
    private static long highestUserId(JsonElement e) {
        long highest = e.isJsonObject() ? (long) number(e.getAsJsonObject(), "userId", 0) : 0;
        Iterable<JsonElement> inside = e.isJsonArray() ? e.getAsJsonArray() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : java.util.List.of();
        for (JsonElement child : inside) {
            highest = Math.max(highest, highestUserId(child));
        }
        return highest;
    }

    /** A login code for the account holding the number, or status 400 for a number of no account. */
    private JsonElement codeFor(Map<String, String> fields) {
        String number = fields.get("phoneNumber").replaceAll("\\D", "");
        String country = fields.getOrDefault("countryCode", "").replaceAll("\\D", "");
        java.util.List<JsonObject> accounts = new java.util.ArrayList<>(java.util.List.of(learner()));
        storedList("signUp").forEach(a -> accounts.add(a.getAsJsonObject()));
        for (JsonObject a : accounts) {
            if (!number.isEmpty() && text(a, "phoneNumber").replaceAll("\\D", "").equals(number)
                    && (country.isEmpty() || text(a, "countryCode").replaceAll("\\D", "").equals(country))) {
                JsonObject sent = sendCode(fields).getAsJsonObject();
                codeHolders.put(text(sent, "securityCode"), a);
                return sent;
            }
        }
        return reply(400, "No account found for this number");
    }

    /** The learner's exams less the removed ids, with the added ones as the category lists name them; answers the enrolled courses. */
    private JsonElement changeExams(String removed, String added) {
        if (!(store.get(key("getEnrolledCourses")) instanceof JsonObject enrolled)) {
            return null;
        }
        if (!(enrolled.get("userCategoriesOfInterest") instanceof JsonArray)) {
            enrolled.add("userCategoriesOfInterest", new JsonArray());
        }
        JsonArray exams = enrolled.getAsJsonArray("userCategoriesOfInterest");
        java.util.List<String> gone = java.util.Arrays.asList(removed.split(","));
        exams.asList().removeIf(e -> gone.contains(text(e.getAsJsonObject(), "categoryId")) || gone.contains(text(e.getAsJsonObject(), "catId")));
        for (String id : added.split(",")) {
            JsonObject listed = null;
            for (String list : CATEGORY_LISTS) {
                listed = listed != null ? listed : withId(store.get(key(list)), id, "categoryId", "catId", "id");
            }
            if (id.isEmpty() || listed == null || withId(exams, id, "categoryId", "catId") != null) {
                continue;
            }
            String name = first(listed, "name", "categoryName", "title", "catName");
            JsonObject exam = new JsonObject();
            exam.addProperty("catId", (long) number(listed, "categoryId", number(listed, "id", 0)));
            exam.addProperty("categoryId", id);
            for (String field : new String[] {"categoryName", "catName", "name"}) {
                exam.addProperty(field, name);
            }
            if (!first(listed, "image", "imageUrl", "categoryImage", "icon").isEmpty()) { // the exam list loads it from a path, none for none
                exam.addProperty("image", first(listed, "image", "imageUrl", "categoryImage", "icon"));
            }
            exams.add(exam);
        }
        JsonObject answer = enrolled.deepCopy();
        reply(200, "Exams updated").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** The learner's exams and enrolled courses less the left exam's (catId); answers the enrolled courses. */
    private JsonElement leaveExam(String catId) {
        if (store.get(key("getEnrolledCourses")) instanceof JsonObject enrolled && enrolled.get("courses") instanceof JsonArray courses) {
            courses.asList().stream().filter(c -> c.isJsonObject() && text(c.getAsJsonObject(), "catId").equals(catId))
                    .map(c -> text(c.getAsJsonObject(), "courseId")).toList().forEach(this::removeCourse);
        }
        return changeExams(catId, "");
    }

    /** The enrolled courses less the left one. */
    private JsonElement removeCourse(String courseId) {
        if (store.get(key("getEnrolledCourses")) instanceof JsonObject enrolled) {
            for (String list : new String[] {"courses", "enrolledCourses"}) {
                if (enrolled.get(list) instanceof JsonArray items) {
                    items.asList().removeIf(c -> c.isJsonObject() && withId(c, courseId, "courseId", "id") != null);
                }
            }
        }
        return reply(200, "Course removed");
    }

    /** The content's own record on the learner's saved list (once), or 404 for content the store doesn't hold. */
    private JsonElement save(Map<String, String> fields) {
        String id = fields.getOrDefault("ContentId", "");
        JsonObject content = null;
        for (String list : CONTENT_LISTS) {
            content = content != null ? content : withId(store.get(key(list)), id, "conId", "contentId");
        }
        if (id.isEmpty() || content == null) {
            return reply(404, "Content not found");
        }
        JsonArray saved = storedList("addToSavedList");
        saved.asList().removeIf(s -> withId(s, id, "ContentId", "contentId") != null);
        JsonObject item = new JsonObject();
        for (String field : new String[] {"contentType", "title", "subtitle", "subjectName", "description", "url", "videoUrl", "imageUrl", "thumbnailUrl", "courseId", "duration"}) {
            if (content.get(field) != null && content.get(field).isJsonPrimitive()) {
                item.add(field, content.get(field));
            }
        }
        item.addProperty("contentId", id);
        item.addProperty("ContentId", id);
        item.addProperty("Type", fields.getOrDefault("Type", ""));
        item.addProperty("itemType", 2);
        item.addProperty("savedDate", now());
        saved.add(item);
        return reply(200, "Saved to your list");
    }

    /** The content reply, with the date it was saved on while it is on the saved list. */
    private JsonElement savedDate(JsonElement content) {
        JsonObject item = content instanceof JsonObject c ? withId(storedList("addToSavedList"), text(c, "conId"), "ContentId", "contentId") : null;
        if (item != null) {
            JsonObject saved = content.getAsJsonObject().deepCopy();
            saved.addProperty("savedDate", text(item, "savedDate").isEmpty() ? now() : text(item, "savedDate"));
            return saved;
        }
        return content;
    }

    /** The learner's reply as the reply list reads it (an answer, whose parent is the question, among the question's posts). */
    private JsonElement newReply(Map<String, String> fields) {
        String root = fields.getOrDefault("RootPostId", "");
        String parent = fields.getOrDefault("ParentId", "");
        String text = fields.getOrDefault("PostMessage", "");
        try {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException sentPlain) {
            // kept as sent
        }
        long id = Math.max(nextId(storedList("getForumPostDetails"), "postId"), nextId(storedList("saveForumPostReply"), "postId"));
        JsonObject row = new JsonObject();
        row.addProperty("postId", String.valueOf(id));
        row.addProperty("rootPostId", root);
        row.addProperty("parentId", parent);
        row.addProperty("type", parent.equals(root) ? 2 : 3);
        row.addProperty("userId", text(learner(), "userId"));
        row.addProperty("userName", text(learner(), "name"));
        if (!text(learner(), "imageUrl").isEmpty()) {
            row.addProperty("userImage", text(learner(), "imageUrl"));
        }
        for (String field : new String[] {"text", "content", "postMessage", "answer"}) {
            row.addProperty(field, text);
        }
        row.addProperty("date", now());
        row.addProperty("upvoteCount", "0");
        row.addProperty("replyCount", "0");
        storedList(parent.equals(root) ? "getForumPostDetails" : "saveForumPostReply").add(row);
        JsonObject posted = reply(200, "Reply posted");
        posted.addProperty("id", String.valueOf(id));
        return posted;
    }

    /** The question just posted, also among the learner's questions of My activity (type 18, after the earlier ones, as the feed is stored). */
    private JsonElement myQuestion(JsonObject saved, Map<String, String> fields) {
        JsonObject question = new JsonObject();
        question.addProperty("activityType", 18);
        question.addProperty("type", 18);
        question.addProperty("timelineType", 18);
        question.addProperty("questionId", text(saved, "id"));
        question.addProperty("question", fields.getOrDefault("Post", ""));
        question.addProperty("userId", text(learner(), "userId"));
        question.addProperty("userName", text(learner(), "name"));
        question.addProperty("upvoteCount", "0");
        question.addProperty("date", now());
        storedList("getUserProfileTimelineForum").add(question);
        return saved;
    }

    /** The learner's message to RecieverId, the newest of the two's chat history. */
    private JsonElement sentMessage(Map<String, String> fields) {
        JsonObject message = new JsonObject();
        message.addProperty("senderId", text(learner(), "userId"));
        message.addProperty("receiverId", fields.getOrDefault("RecieverId", ""));
        message.addProperty("message", fields.getOrDefault("PostMessage", ""));
        message.addProperty("date", now());
        message.addProperty("readStatus", 0);
        storedList("getChatHistory").add(message);
        return reply(200, "Message sent");
    }

    /** The learner's chat request to RecieverId, kept (senderId, receiverId) for the two's getChatHistory; answered as sent (status 200). */
    private JsonElement chatRequest(Map<String, String> fields) {
        JsonObject request = new JsonObject();
        request.addProperty("senderId", text(learner(), "userId"));
        request.addProperty("receiverId", fields.getOrDefault("RecieverId", ""));
        storedList("chatRequest").add(request);
        return reply(200, "Chat request sent");
    }

    /** A message of the group's chat (newest first), with the shared content's or test's details. */
    private JsonElement chatRow(Map<String, String> fields) {
        String postType = fields.getOrDefault("postType", "1");
        int type = postType.matches("\\d+") ? Integer.parseInt(postType) : 1;
        boolean test = type == 3 || type == 4 || type == 8;
        boolean question = type == 5;
        String contentId = fields.getOrDefault("contentId", "");
        JsonObject detail = null;
        JsonObject shared = null;
        for (String list : type == 2 ? CONTENT_LISTS : test ? TEST_LISTS : question ? new String[] {"getForumPostDetails"} : new String[0]) {
            shared = shared != null ? shared : withId(store.get(key(list)), contentId, question ? new String[] {"postId"} : new String[] {"conId", "contentId", "testId", "quizId"});
        }
        if (shared != null && question) { // the asked question as the chat's question row reads it (its category 141: asked in the group)
            detail = new JsonObject();
            detail.addProperty("questionId", text(shared, "postId"));
            detail.addProperty("question", text(shared, "text"));
            detail.addProperty("sourceId", text(shared, "categoryId"));
            detail.addProperty("questionTime", text(shared, "date"));
        } else if (shared != null) {
            detail = new JsonObject();
            detail.addProperty("id", (long) number(shared, "conId", number(shared, "contentId", 0)));
            for (String field : new String[] {"contentId", "testId", "courseId", "contentType", "thumbnailUrl"}) {
                detail.addProperty(field, text(shared, field));
            }
            detail.addProperty("contentId", contentId);
            detail.addProperty("contentTitle", text(shared, "title"));
            detail.addProperty("testTitle", text(shared, "title"));
            detail.addProperty("testDuration", (int) number(shared, "duration", 0));
            detail.addProperty("questionCount", (int) number(shared, "questionCount", 0));
            detail.addProperty("mediaUrl", first(shared, "videoUrl", "url"));
        } else if (!contentId.isEmpty() && (type == 2 || test || question)) {
            return reply(404, "Content not found");
        }
        JsonArray chat = storedList("saveClassMessage");
        long dateTime = 1;
        for (JsonElement m : chat) {
            dateTime = Math.max(dateTime, (long) number(m.getAsJsonObject(), "dateTime", 0) + 1);
        }
        JsonObject row = new JsonObject();
        fields.forEach((field, value) -> {
            if (!COMMON.contains(field)) {
                row.addProperty(field, value);
            }
        });
        row.addProperty("classId", (long) number(row, "classId", 0));
        row.addProperty("type", type);
        row.addProperty("text", fields.getOrDefault("message", ""));
        if (detail != null) { // the chat keeps a row that has a text or a content
            row.addProperty("content", text(detail, question ? "question" : "contentTitle"));
        }
        row.addProperty("userId", text(learner(), "userId"));
        row.addProperty("userName", text(learner(), "name"));
        if (!text(learner(), "imageUrl").isEmpty()) { // the chat loads the author's picture from a path, none for none
            row.addProperty("userImage", text(learner(), "imageUrl"));
        }
        row.addProperty("date", now());
        row.addProperty("dateTime", dateTime);
        if (detail != null) {
            row.add("contentDetail", detail);
        }
        chat.asList().add(0, row);
        return reply(200, "Shared with the group");
    }

    /** The learner's write-up (t, its decoded Text) or YouTube video (v, its VideoLink) as content under the next content id, answered with that id. */
    private JsonElement uploaded(String method, Map<String, String> fields) {
        long id = 1;
        for (String list : CONTENT_LISTS) {
            JsonArray items = firstList(store.get(key(list)));
            for (String field : new String[] {"conId", "contentId"}) {
                id = items == null ? id : Math.max(id, nextId(items, field));
            }
        }
        JsonObject content = new JsonObject();
        fields.forEach((field, value) -> {
            if (!COMMON.contains(field)) {
                content.addProperty(field, value);
            }
        });
        for (String field : new String[] {"conId", "id", "contentId"}) {
            content.addProperty(field, String.valueOf(id));
        }
        content.addProperty("title", fields.getOrDefault("Title", ""));
        boolean video = method.equals("uploadYouTubeVideo");
        content.addProperty("contentType", video ? "v" : "t");
        String text = fields.getOrDefault("Text", "");
        try {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException sentPlain) {
            // kept as sent
        }
        content.addProperty("description", video ? fields.getOrDefault("Description", "") : text);
        content.addProperty("url", video ? fields.getOrDefault("VideoLink", "") : "");
        content.addProperty("videoUrl", video ? fields.getOrDefault("VideoLink", "") : "");
        content.addProperty("authorName", text(learner(), "name"));
        content.addProperty("date", now());
        storedList(method).add(content);
        JsonObject published = reply(200, "Published");
        published.addProperty("id", String.valueOf(id));
        return published;
    }

    /** The learner's day of study (date, readtime in seconds, streakcount, totaldays) as the day's row of the streak list (timeSpent, streakCount, totalDays), in place of that day's earlier row. */
    private JsonElement studyDay(Map<String, String> fields) {
        String date = fields.getOrDefault("date", "");
        JsonArray days = storedList("getStreakDataForDates");
        days.asList().removeIf(d -> d.isJsonObject() && text(d.getAsJsonObject(), "date").equals(date));
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("timeSpent", fields.getOrDefault("readtime", "0"));
        day.addProperty("readTime", fields.getOrDefault("readtime", "0"));
        day.addProperty("streakCount", fields.getOrDefault("streakcount", "0"));
        day.addProperty("totalDays", fields.getOrDefault("totaldays", "0"));
        days.add(day);
        return reply(200, "Streak saved");
    }

    /** The last study day saved before the day `before` (yyyy-MM-dd; null: any day), the row with its counts, or null (the stored last streak answers). */
    private JsonElement lastStudyDay(String before) {
        JsonArray days = storedList("getStreakDataForDates");
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).isJsonObject() && days.get(i).getAsJsonObject().has("totalDays")
                    && (before == null || text(days.get(i).getAsJsonObject(), "date").compareTo(before) < 0)) {
                return days.get(i);
            }
        }
        return null;
    }

    /** The stored learning stats with the last saved study day's total as their total learning days (totalLearningDays, totalDays); null before any day is saved (the store answers). */
    private JsonElement learningStats() {
        JsonElement last = lastStudyDay(null);
        if (last == null || !(store.get(key("getLearningStatsNew")) instanceof JsonObject stored)) {
            return null;
        }
        JsonObject stats = stored.deepCopy();
        stats.add("totalLearningDays", last.getAsJsonObject().get("totalDays"));
        stats.add("totalDays", last.getAsJsonObject().get("totalDays"));
        return stats;
    }

    /** The stored study days from startDate to endDate (yyyy-MM-dd, both in; a bound not given or unreadable leaves that side open). */
    private JsonElement studyDays(String from, String to) {
        JsonArray between = new JsonArray();
        java.time.LocalDate start = day(from);
        java.time.LocalDate end = day(to);
        for (JsonElement d : storedList("getStreakDataForDates")) {
            java.time.LocalDate date = day(d.isJsonObject() ? text(d.getAsJsonObject(), "date") : "");
            if (date != null && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))) {
                between.add(d);
            }
        }
        return between;
    }

    private static java.time.LocalDate day(String text) {
        try {
            return java.time.LocalDate.parse(text);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The last saved attempt that has answers, or null. */
    private JsonObject lastAttempt() {
        JsonElement saved = store.get(key("saveTestResult"));
        JsonArray attempts = firstList(saved);
        JsonElement last = attempts != null && !attempts.isEmpty() ? attempts.get(attempts.size() - 1) : saved;
        return last instanceof JsonObject o && o.has("quizdata") ? o : null;
    }

    /** The graded result placed among the stored ranks (rank, totalStudents, percentile); the rank list then holds the learner's own entry with this score. */
    private JsonObject ranked(JsonObject result) {
        double score = number(result, "score", 0);
        String me = text(learner(), "name");
        if (!(store.get(key("getAllTestRanksList")) instanceof JsonObject ranks) || !(ranks.get("rankList") instanceof JsonArray list)) {
            return result;
        }
        java.util.List<JsonObject> others = new java.util.ArrayList<>();
        list.forEach(e -> {
            if (!text(e.getAsJsonObject(), "rank").equals(me)) {
                others.add(e.getAsJsonObject());
            }
        });
        others.sort(java.util.Comparator.comparingDouble(o -> -number(o, "marks", 0)));
        int above = (int) others.stream().filter(o -> number(o, "marks", 0) > score).count();
        int atOrBelow = (int) others.stream().filter(o -> number(o, "marks", 0) <= score).count() + 1; // the learner counted
        JsonObject mine = new JsonObject();
        mine.addProperty("rank", me);
        mine.addProperty("marks", text(score));
        JsonArray placed = new JsonArray();
        for (JsonObject o : others) {
            double marks = number(o, "marks", 0);
            if (placed.size() == above) {
                placed.add(mine);
            }
            o.addProperty("rank", 1 + others.stream().filter(p -> number(p, "marks", 0) > marks).count() + (score > marks ? 1 : 0));
            placed.add(o);
        }
        if (placed.size() == above) {
            placed.add(mine);
        }
        ranks.add("rankList", placed);
        result.addProperty("rank", text(above + 1));
        result.addProperty("totalStudents", text(others.size() + 1));
        result.addProperty("totalAttempts", text(others.size() + 1));
        result.addProperty("percentile", text(Math.round(10000.0 * atOrBelow / (others.size() + 1)) / 100.0));
        return result;
    }

    /** The top scorers with the learner's row at the graded score and rank, the others ranked around it. */
    private JsonElement topScorers(JsonElement top, JsonObject result) {
        if (top.isJsonObject() && top.getAsJsonObject().get("leaderboard") instanceof JsonArray rows) {
            double score = number(result, "score", 0);
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                boolean mine = text(row, "userId").equals(text(learner(), "userId"));
                if (mine) {
                    row.addProperty("score", text(score));
                }
                double marks = mine ? score : number(row, "score", 0);
                row.addProperty("rank", mine ? text(result, "rank")
                        : text(1 + rows.asList().stream().filter(p -> !text(p.getAsJsonObject(), "userId").equals(text(learner(), "userId"))
                        && number(p.getAsJsonObject(), "score", 0) > marks).count() + (score > marks ? 1 : 0)));
            }
            rows.asList().sort(java.util.Comparator.comparingDouble(r -> number(r.getAsJsonObject(), "rank", 0)));
        }
        return top;
    }

    /** The served questions answered wrong in the graded attempts of the asked course and chapter (courseId, subCourseId; either not asked: any). */
    private JsonElement incorrectQuestions(Map<String, String> fields) {
        JsonArray wrong = new JsonArray();
        for (JsonElement a : attemptsOf(fields)) { // the asker's own attempts, not every learner's
            JsonObject quiz = a.isJsonObject() ? quiz(text(a.getAsJsonObject(), "QuizId")) : null;
            if (!java.util.stream.Stream.of("courseId", "subCourseId").allMatch(f -> fields.getOrDefault(f, "").isEmpty()
                    || quiz != null && text(quiz, f).equals(fields.get(f)))) {
                continue;
            }
            for (JsonElement q : a.isJsonObject() && a.getAsJsonObject().has("quizdata") ? solutions(a.getAsJsonObject()) : new JsonArray()) {
                String id = text(q.getAsJsonObject(), "questionId");
                if (q.getAsJsonObject().get("resultStatus").getAsInt() == 55 && withId(wrong, id, "questionId") == null) {
                    wrong.add(withId(firstList(quiz(text(a.getAsJsonObject(), "QuizId"))), id, "questionId").deepCopy());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("questionList", wrong);
        answer.addProperty("testId", lastAttempt() != null ? text(lastAttempt(), "QuizId") : "");
        return answer;
    }

    /** The learner a request (userid, else token) names: a signed-up account by its token or user id, else the seed's learner. */
    private JsonObject learnerOf(Map<String, String> fields) {
        String id = fields.getOrDefault("userid", "").isEmpty() ? fields.getOrDefault("token", "") : fields.get("userid");
        JsonObject signedUp = id.isEmpty() ? null : account(a -> text(a, "token").equals(id) || text(a, "userId").equals(id));
        return signedUp != null ? signedUp : learner();
    }

    /** The saved attempts with answers (saveTestResult's) of the learner the request names (an attempt's token her token or user id), oldest first. */
    private java.util.List<JsonObject> attemptsOf(Map<String, String> fields) {
        JsonObject asker = learnerOf(fields);
        JsonArray attempts = firstList(store.get(key("saveTestResult")));
        java.util.List<JsonObject> hers = new java.util.ArrayList<>();
        for (JsonElement a : attempts != null ? attempts : new JsonArray()) {
            if (a instanceof JsonObject o && o.has("quizdata") && (text(o, "token").equals(text(asker, "token")) || text(o, "token").equals(text(asker, "userId")))) {
                hers.add(o);
            }
        }
        return hers;
    }

    /** The last of her graded attempts (attemptsOf) of each served quiz, by its quizId, the one attempted last first. */
    private Map<String, JsonObject> lastAttempts(Map<String, String> fields) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        java.util.List<JsonObject> attempts = attemptsOf(fields);
        for (int i = attempts.size() - 1; i >= 0; i--) {
            JsonObject quiz = quiz(text(attempts.get(i), "QuizId"));
            if (quiz != null) {
                last.putIfAbsent(text(quiz, "quizId"), attempts.get(i));
            }
        }
        return last;
    }

    /**
     * The asker's weak tests and topics, in the stored reply's form: a test per quiz of her attempts (of courseId; 0: any), the one
     * attempted last first, with the questions she answered wrong in any of them (as incorrectQuestions grades them) and those
     * she answered in none; a topic per chapter with its tests' counts. A quiz with neither is no weak test; none: empty lists.
     */
    private JsonElement weakTopics(Map<String, String> fields) {
        Map<String, java.util.Set<String>> wrong = new LinkedHashMap<>();
        Map<String, java.util.Set<String>> answered = new LinkedHashMap<>();
        java.util.List<JsonObject> attempts = attemptsOf(fields);
        java.util.Collections.reverse(attempts);
        for (JsonObject a : attempts) {
            JsonObject quiz = quiz(text(a, "QuizId"));
            String course = fields.getOrDefault("courseId", "0");
            if (quiz == null || !course.isEmpty() && !course.equals("0") && !course.equals(text(quiz, "courseId"))) {
                continue;
            }
            java.util.Set<String> missed = wrong.computeIfAbsent(text(quiz, "quizId"), k -> new java.util.HashSet<>());
            java.util.Set<String> given = answered.computeIfAbsent(text(quiz, "quizId"), k -> new java.util.HashSet<>());
            for (JsonElement q : solutions(a)) {
                int status = q.getAsJsonObject().get("resultStatus").getAsInt();
                if (status == 55) {
                    missed.add(text(q.getAsJsonObject(), "questionId"));
                }
                if (status != 9) {
                    given.add(text(q.getAsJsonObject(), "questionId"));
                }
            }
        }
        JsonArray tests = new JsonArray();
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        answered.forEach((quizId, given) -> {
            JsonObject quiz = quiz(quizId);
            int incorrect = wrong.get(quizId).size();
            int unattempted = (int) firstList(quiz).asList().stream().filter(q -> !given.contains(text(q.getAsJsonObject(), "questionId"))).count();
            if (incorrect + unattempted == 0) {
                return;
            }
            String chapter = text(quiz, "subCourseId");
            JsonObject test = weakItem(quizId, first(quiz, "quizName", "title"), text(quiz, "courseId"), text(quiz, "courseId"), incorrect, unattempted);
            test.addProperty("subCourseId", chapter);
            test.addProperty("contentName", text(test, "title"));
            tests.add(test);
            JsonObject named = withId(store.get(key("getAllCourseDetails")), chapter, "subCourseId", "courseId");
            JsonObject section = firstList(quiz).isEmpty() ? new JsonObject() : firstList(quiz).get(0).getAsJsonObject(); // a chapter the details don't hold: its questions' section
            JsonObject topic = topics.computeIfAbsent(chapter, c -> weakItem(c, named != null ? first(named, "subCourseName", "title", "name") : first(section, "sectionName").isEmpty() ? text(test, "title") : text(section, "sectionName"), c, text(quiz, "courseId"), 0, 0));
            topic.addProperty("inCorrect", topic.get("inCorrect").getAsInt() + incorrect);
            topic.addProperty("unAttempted", topic.get("unAttempted").getAsInt() + unattempted);
        });
        JsonObject reply = stored("getWeakTopics") instanceof JsonObject o ? o.deepCopy() : new JsonObject();
        reply.add("tests", tests);
        reply.add("topics", new JsonArray());
        topics.values().forEach(reply.getAsJsonArray("topics")::add);
        reply.addProperty("isLoadMore", false);
        return reply;
    }

    /** A weak test's or topic's row: its id, name (title, name), course ids and counts. */
    private static JsonObject weakItem(String id, String name, String courseId, String baseCourseId, int incorrect, int unattempted) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", name);
        item.addProperty("name", name);
        item.addProperty("inCorrect", incorrect);
        item.addProperty("unAttempted", unattempted);
        item.addProperty("courseId", courseId);
        item.addProperty("baseCourseId", baseCourseId);
        return item;
    }

    /** The order for the plan of PurchasedType, its amount the plan's price less the applied coupon; null where no such plan is stored. */
    private JsonElement razorpayOrder(Map<String, String> fields) {
        JsonElement plans = discountedPlans(fields.get("ReferralCode"));
        plans = plans != null ? plans : store.get(key("getSubscriptionDetails"));
        if (!(plans instanceof JsonObject details) || !(details.get("subsPaymentPlans") instanceof JsonArray listed)) {
            return null;
        }
        for (JsonElement p : listed) {
            JsonObject plan = p.getAsJsonObject();
            String bundle = fields.getOrDefault("bundleid", fields.getOrDefault("bundleId", "")); // the app sends both spellings
            if (text(plan, "planType").equals(fields.get("PurchasedType")) && (bundle.isEmpty() || bundle.equals(text(plan, "bundle_id")))) {
                JsonObject order = seeds.get("paySubscriptionWithRazorPay") instanceof JsonObject o ? o.deepCopy() : new JsonObject();
                order.addProperty("amount", text(number(plan, "price", 0)));
                order.addProperty("email", text(learner(), "email"));
                order.addProperty("contactNumber", text(learner(), "phoneNumber"));
                return order;
            }
        }
        return null;
    }

    /** Follows the user, or unfollows one the learner follows; answers the stored reply. */
    private JsonElement follow(String userId, JsonElement reply) {
        JsonArray following = storedList("getFollowing");
        boolean was = following.asList().removeIf(u -> withId(u, userId, "userId") != null);
        JsonObject follower = withId(storedList("getFollowers"), userId, "userId");
        if (follower != null) {
            follower.addProperty("following", !was);
        }
        JsonObject otherRecord = withId(store.get(key("getOtherUserInfo")), userId, "userId");
        if (otherRecord != null) {
            otherRecord.addProperty("following", !was);
        }
        if (!was && !userId.isEmpty()) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            JsonObject known = follower != null ? follower : otherLearner(userId) instanceof JsonObject other ? other : new JsonObject();
            user.addProperty("name", text(known, "name"));
            user.addProperty("imageUrl", text(known, "imageUrl"));
            user.addProperty("following", true);
            user.addProperty("follower", follower != null);
            following.add(user);
        }
        followCounts();
        return reply != null ? reply : reply(200, was ? "Unfollowed" : "Followed");
    }

    /** The learner's record counts the stored followers and following lists. */
    private void followCounts() {
        int followers = storedList("getFollowers").size();
        int following = storedList("getFollowing").size();
        learner().addProperty("followerCount", followers);
        learner().addProperty("followers", followers);
        learner().addProperty("followingCount", following);
        learner().addProperty("following", following);
    }

    /**
     * The content the asking learner rated (the ratings updateContentRating and saveUserRating stored in one store: hers
     * carry her token or user id), newest rating first, each content once, as rows of its stored record; a learner
     * with none gets none. The profile's rated docs (lastRatedDT) get the rows alone, My Activity's pages {data, hasMore}: page 0 all.
     */
    private JsonElement ratedContent(Map<String, String> fields) {
        String asker = userOf(fields.getOrDefault("token", fields.getOrDefault("userid", fields.getOrDefault("userId", ""))));
        JsonArray rows = new JsonArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        JsonArray ratings = storedList("updateContentRating");
        for (int i = ratings.size() - 1; i >= 0 && !asker.isEmpty() && number(fields.getOrDefault("page", "0")) == 0; i--) {
            JsonObject rating = ratings.get(i).getAsJsonObject();
            String id = first(rating, "conId", "contentId", "fileGuid");
            JsonObject content = null;
            for (int l = 0; l < CONTENT_LISTS.length && content == null; l++) {
                content = withId(store.get(key(CONTENT_LISTS[l])), id, "conId", "contentId", "fileGuid", "guid");
            }
            if (content != null && userOf(first(rating, "token", "userid", "userId")).equals(asker) && listed.add(first(content, "conId", "contentId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("conId", first(content, "conId", "contentId"));
                for (String field : new String[] {"contentType", "title", "imageUrl", "videoUrl", "pageNo", "courseId", "subtitle"}) {
                    if (content.has(field)) {
                        row.add(field, content.get(field));
                    }
                }
                row.addProperty("rating", first(rating, "rating", "Rating"));
                rows.add(row);
            }
        }
        if (fields.containsKey("lastRatedDT")) {
            return rows;
        }
        JsonObject page = new JsonObject();
        page.add("data", rows);
        page.addProperty("count", rows.size());
        page.addProperty("hasMore", false);
        return page;
    }

    /** The first object in the element (itself, or held at any depth) whose field of these holds the id. */
    private static JsonObject withId(JsonElement e, String id, String... fields) {
        if (e == null || id == null || id.isEmpty()) {
            return null;
        }
        if (e.isJsonObject()) {
            for (String field : fields) {
                if (text(e.getAsJsonObject(), field).equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        Iterable<JsonElement> inside = e.isJsonArray() ? e.getAsJsonArray() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : java.util.List.of();
        for (JsonElement child : inside) {
            JsonObject found = withId(child, id, fields);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first of these fields the object holds a text in. */
    private static String first(JsonObject o, String... fields) {
        for (String field : fields) {
            if (!text(o, field).isEmpty()) {
                return text(o, field);
            }
        }
        return "";
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> fields = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), fields);
        }
        received.add(method + " " + fields);
        JsonElement reply = answer(method, fields);
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus(method, reply), out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }
}
