/*
 * Holds one quiz question together with the learner's work on it, and is Serializable so it can be
 * written with Java serialization. Several accessors are aliases over one field: the status names
 * all read or write answerStatus, the score names all use marksScored, and getType mirrors
 * getQuestionType, so a value set under one name is seen under every other. For a multi-option
 * question, addAnswer and removeAnswer build the choice in selectedAnswer with its letters kept in
 * sorted order, and the clear methods reset it to an empty string.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class QuizItem implements java.io.Serializable {
    /**
     * answer, correctAnswer, userAnswer, selectedOption and selectedAnswer are separate fields;
     * the option methods further down change only selectedAnswer.
     */
    public String answer;
    public String section;
    public String correctText;
    public String questionId;
    /**
     * Because the class is Serializable, every element placed in negativeMarks or positiveMarks
     * must be Serializable too, or writing the object with Java serialization fails.
     */
    public ArrayList<Object> negativeMarks;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public int questionType;
    public ArrayList<Object> positiveMarks;
    public int practiceStatus;
    /**
     * a to e are separate from optionA to optionE; getA reads a and getOptionA reads optionA.
     */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    /**
     * quizId and quizGuid are separate strings, each read by its own getter.
     */
    public String quizId;
    public String timeTaken;
    public String markedStatus;
    // A question's result (5 right, 55 wrong, 9 blank): the pages grade it as status, the score
    // screen reads answerStatus and the solutions resultStatus, as the server sends both names.
    @com.google.gson.annotations.SerializedName(value = "answerStatus", alternate = {"resultStatus"})
    public int answerStatus;
    public String correctAnswer;
    public int position;
    public String question;
    public String quizGuid;
    public String quizName;
    public String selectedOption;
    public String solution;
    public String averageTime;
    public String correctFlag;
    /**
     * difficulty, difficultyLevel, level and questionLevel are four separate ints, each 0 when the
     * reply lacks it; difficulty() and getDifficultyLevel() read different ones.
     */
    public int difficulty;
    public int difficultyLevel;
    public String id;
    /**
     * markedForReview, markForReview, markedStatus and markedFlag are separate; setMarkForReview
     * writes markForReview while getMarkedForReview reads markedForReview.
     */
    public String markedForReview;
    public int questionNumber;
    public String questionText;
    public String userAnswer;
    public int level;
    public boolean markedFlag;
    public String markingScheme;
    public String markingSchemeDetail;
    public String marks;
    public String negative;
    public int questionLevel;
    public int secondaryStatus;
    public String selectedAnswer;
    public String sol;
    public String template_id;
    public int correctMarks;
    // The marks this answer scored: the pages write score (or marksObtained), the score screen
    // sums marksScored (practiceMarks in practice).
    public double marksScored;
    public String sectionName;
    public int testModeStatus;
    public String totalMarks;
    public String ques;
    public String selected;
    public String markForReview;
    public String url;
    public int videoTime;

    /**
     * getStatus, getResultStatus and getAnswerStatus all read answerStatus and setStatus writes
     * it, so after setStatus(5) each of them returns 5.
     */
    public int getStatus() {
        return answerStatus;
    }

    public void setStatus(int status) {
        answerStatus = status;
    }

    public int getResultStatus() {
        return answerStatus;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSection() {
        return section;
    }

    public String getCorrectText() {
        return correctText;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ArrayList<Object> getNegativeMarks() {
        return negativeMarks;
    }

    /**
     * getScore, getMarksObtained, getMarksScored and getPracticeMarks all return marksScored, and
     * setScore and setMarksObtained both overwrite it: after setScore(2.5), getPracticeMarks()
     * gives 2.5.
     */
    public double getScore() {
        return marksScored;
    }

    public void setScore(double score) {
        marksScored = score;
    }

    public double getMarksObtained() {
        return marksScored;
    }

    public void setMarksObtained(double marks) {
        marksScored = marks;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public int getQuestionType() {
        return questionType;
    }

    /** The answer checks read the question type as type. */
    public int getType() {
        return questionType;
    }

    public ArrayList<Object> getPositiveMarks() {
        return positiveMarks;
    }

    public int getPracticeStatus() {
        return practiceStatus;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getMarkedStatus() {
        return markedStatus;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public int getPosition() {
        return position;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public String getQuizName() {
        return quizName;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getSolution() {
        return solution;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getId() {
        return id;
    }

    public String getMarkedForReview() {
        return markedForReview;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public void setNegativeMarks(ArrayList<Object> negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    public void setPositiveMarks(ArrayList<Object> positiveMarks) {
        this.positiveMarks = positiveMarks;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public int getCorrectMarks() {
        return correctMarks;
    }

    public double getMarksScored() {
        return marksScored;
    }

    public double getPracticeMarks() {
        return marksScored;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getTestModeStatus() {
        return testModeStatus;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setMarkForReview(String markForReview) {
        this.markForReview = markForReview;
    }

    public void setMarkedStatus(String markedStatus) {
        this.markedStatus = markedStatus;
    }

    /** The backend sends the status as "0"/"1"; callers that reset it pass a number. */
    public void setMarkedStatus(int markedStatus) {
        // Turns the number into its decimal text, so 1 is stored as "1" and reads the same as the
        // String setter given "1".
        this.markedStatus = String.valueOf(markedStatus);
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Adds an option letter to the selected answer, keeping the letters in order ("C" then "A"
     * gives "AC"), so it compares equal to the correct answer.
     */
    public void addAnswer(String option) {
        // A null selection counts as empty, so the first option chosen becomes the whole answer.
        String current = selectedAnswer == null ? "" : selectedAnswer;
        // An option already present is skipped, so choosing "A" twice leaves "A" rather than "AA".
        if (!current.contains(option)) {
            char[] letters = (current + option).toCharArray();
            // Sorting the joined letters fixes the order regardless of click order: "BD" plus "A"
            // gives "BDA", sorted to "ABD".
            java.util.Arrays.sort(letters);
            selectedAnswer = new String(letters);
        }
    }

    public void removeAnswer(String option) {
        if (selectedAnswer != null) {
            // replace removes every occurrence and keeps the rest in place, so the letters stay
            // sorted: "ABD" without "B" is "AD"; a null selection stays null.
            selectedAnswer = selectedAnswer.replace(option, "");
        }
    }

    /**
     * selectOption and unselectOption are aliases that only forward to addAnswer and removeAnswer.
     */
    public void selectOption(String option) {
        addAnswer(option);
    }

    public void unselectOption(String option) {
        removeAnswer(option);
    }

    /**
     * Sets an empty string rather than null, so later add and remove calls work on text;
     * clearAnswer and resetAnswer both forward here.
     */
    public void clearAnswers() {
        selectedAnswer = "";
    }

    public void clearAnswer() {
        clearAnswers();
    }

    public void resetAnswer() {
        clearAnswers();
    }

    public int difficulty() {
        return difficulty;
    }

    /**
     * Returns the same field as getQuestion().
     */
    public String question() {
        return question;
    }

    // Second of the video at which ContentDisplayActivity pops this question up.
    public int showTime;

    // The filter a dynamic test was built with ("0" keeps the
    // server's order), tagged on each of its questions by the test resolvers.
    public String presetAnswer;
    /**
     * selectedValue is plain storage with a getter and setter; nothing else in the class reads it.
     */
    public String selectedValue;

    public String getPresetAnswer() {
        return presetAnswer;
    }

    public void setPresetAnswer(String presetAnswer) {
        this.presetAnswer = presetAnswer;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
