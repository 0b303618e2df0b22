// Stand-in for the app's backend server, for local runs and tests of the cydera app.
// REST (what utility/ApiInterface.java calls) and socket.io (events "livedata" and "notif", the
// client emits "test") share one port: socket.io@4 with allowEIO3, attached to a plain
// http.createServer, so the app's com.github.nkzawa socket.io-client 0.6.0 (EIO3) can connect.
// State lives in memory, seeded from seed.json with dates relative to start (or reset) time.
// Replies are {"error": bool, "msg": string, "data": ...} with the model classes' JSON keys.
//
// Start:   node server.js [port]        (or PORT=8085 node server.js; port 0 picks a free one)
// Control: POST /control/score, /control/notif, /control/match, /control/reset; GET /control/state
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const SEED_FILE = path.join(__dirname, 'seed.json');
const DEFAULT_PORT = 8085;

// ---------------------------------------------------------------- dates

const pad = (n) => String(n).padStart(2, '0');
const MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

// Local time as "yyyy-MM-dd HH:mm:ss", the form the app parses and Room's date() reads.
function formatDate(d) {
  return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ` +
    `${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
}

function parseDate(s) {
  const m = /^(\d{4})-(\d{2})-(\d{2})(?: (\d{2}):(\d{2}):(\d{2}))?$/.exec(String(s || '').trim());
  if (!m) return null;
  const d = new Date(+m[1], +m[2] - 1, +m[3], +(m[4] || 0), +(m[5] || 0), +(m[6] || 0));
  return d.getMonth() === +m[2] - 1 ? d : null;
}

const startOfDay = (d) => new Date(d.getFullYear(), d.getMonth(), d.getDate());
const endOfDay = (d) => new Date(d.getFullYear(), d.getMonth(), d.getDate(), 23, 59, 59);

// The ranges of getmybook-matchlist's date-query, matching the app's own Room queries
// (MatchBookListRepository): presets end today at 23:59:59; custom takes whole days.
function dateRange(query, from, to) {
  const now = new Date();
  switch (query) {
    case 'today': return [startOfDay(now), endOfDay(now)];
    case 'yesterday': {
      const y = new Date(now.getFullYear(), now.getMonth(), now.getDate() - 1);
      return [startOfDay(y), endOfDay(y)];
    }
    case 'this_month': return [new Date(now.getFullYear(), now.getMonth(), 1), endOfDay(now)];
    case 'last_month':
      return [new Date(now.getFullYear(), now.getMonth() - 1, 1),
        new Date(now.getFullYear(), now.getMonth(), 0, 23, 59, 59)];
    case 'last_6_month': return [new Date(now.getFullYear(), now.getMonth() - 6, 1), endOfDay(now)];
    case 'custom': {
      const f = parseDate(from);
      const t = parseDate(to);
      return f && t ? [startOfDay(f), endOfDay(t)] : null;
    }
    case 'all': return [new Date(-8.64e15), new Date(8.64e15)];
    default: return null;
  }
}

// The placeholder logo served for every logo path: one solid-colour 16x16 PNG.
const LOGO_PNG = fs.readFileSync(path.join(__dirname, 'logo.png'));

// ---------------------------------------------------------------- state

let db;

const newId = () => crypto.randomBytes(12).toString('hex');
const clone = (o) => JSON.parse(JSON.stringify(o));
const normPath = (p) => '/' + String(p).split('/').filter(Boolean).join('/');

function load(seed) {
  seed = clone(seed);
  const now = Date.now();
  const teams = new Map();
  for (const t of seed.teams || []) {
    if (!t.teamId) throw new Error(`seed: team needs teamId: ${JSON.stringify(t)}`);
    teams.set(t.teamId, t);
  }
  const matches = (seed.matches || []).map((m) => {
    for (const side of ['teamA', 'teamB']) {
      if (!teams.has(m[side])) throw new Error(`seed: match ${m._id} names unknown team ${m[side]}`);
    }
    return {
      _id: m._id, teamA: m.teamA, teamB: m.teamB, matchType: m.matchType, series: m.series,
      matchStatus: m.matchStatus || 0, matchDate: datedFromOffsets(m, now),
    };
  });
  const matchIds = new Set(matches.map((m) => m._id));
  const polls = (seed.polls || []).map((p) => {
    if (!matchIds.has(p.matchId)) throw new Error(`seed: poll ${p._id} names unknown match ${p.matchId}`);
    const v = p.votes || {};
    return { _id: p._id, matchId: p.matchId, question: p.question, votes: { A: v.A || 0, B: v.B || 0, C: v.C || 0 } };
  });
  db = {
    users: (seed.users || []).map((u) => ({ ...u })),
    teams, matches, polls,
    scores: new Map(),
    stats: (seed.stats || []).map((s) => ({ ...s })),
    books: (seed.books || []).map((b) => ({ ...b })),
    matchBooks: new Map((seed.matchBooks || []).map((b) => [`${b.userId}|${b.matchId}`, b.amount])),
    logoPaths: new Set([...teams.values()].filter((t) => t.teamLogo).map((t) => normPath(t.teamLogo))),
  };
  for (const s of seed.liveScores || []) {
    if (!matchIds.has(s.matchId)) throw new Error(`seed: live score names unknown match ${s.matchId}`);
    db.scores.set(s.matchId, scoreState(findMatch(s.matchId), s));
    recordOdds(s.matchId, s.matchOddsA, 1);
    for (const o of [s.sessionOddsA, s.sessionOddsB, ...(s.sessionOddsList || [])]) recordOdds(s.matchId, o, 2);
  }
}

// A seed match without offsets has no date; otherwise now moved by offsetMonths (same day of
// month, clamped to the month's last day), then offsetDays and offsetMinutes.
function datedFromOffsets(o, now) {
  if (o.offsetMonths == null && o.offsetDays == null && o.offsetMinutes == null) return null;
  const d = new Date(now);
  if (o.offsetMonths) {
    const day = d.getDate();
    d.setDate(1);
    d.setMonth(d.getMonth() + o.offsetMonths);
    d.setDate(Math.min(day, new Date(d.getFullYear(), d.getMonth() + 1, 0).getDate()));
  }
  d.setDate(d.getDate() + (o.offsetDays || 0));
  d.setMinutes(d.getMinutes() + (o.offsetMinutes || 0));
  return formatDate(d);
}

const findMatch = (id) => db.matches.find((m) => m._id === id);
const findUser = (id) => db.users.find((u) => u._id === id);
const team = (id) => db.teams.get(id);
const byDate = (a, b) => (a.matchDate < b.matchDate ? -1 : a.matchDate > b.matchDate ? 1 : 0);
const liveMatch = () => db.matches.filter((m) => m.matchStatus === 1).sort(byDate)[0];

function freshPlayer(p, fallbackName) {
  p = p || {};
  return {
    playerId: p.playerId || newId(), playerName: p.playerName || fallbackName,
    runs: p.runs || 0, balls: p.balls || 0, fours: p.fours || 0, sixes: p.sixes || 0,
  };
}

// Internal score of one match; scoreOut turns it into the app's Score JSON.
function scoreState(match, s) {
  s = s || {};
  return {
    matchId: match._id,
    battingTeam: s.battingTeam || match.teamA,
    target: s.target == null ? null : Number(s.target),
    runs: s.runs || 0, wickets: s.wickets || 0, balls: s.balls || 0,
    striker: s.striker === 'B' ? 'B' : 'A',
    playerA: freshPlayer(s.playerA, 'Batsman 1'),
    playerB: freshPlayer(s.playerB, 'Batsman 2'),
    nextBatsmen: [...(s.nextBatsmen || [])],
    lastTenBall: [...(s.lastTenBall || [])].slice(-10),
    event: s.event || (s.lastTenBall || []).slice(-1)[0] || '',
    remarks: s.remarks == null ? null : s.remarks,
    odds: {
      matchOddsA: s.matchOddsA || null, matchOddsB: s.matchOddsB || null,
      sessionOddsA: s.sessionOddsA || null, sessionOddsB: s.sessionOddsB || null,
      sessionOddsList: s.sessionOddsList || [],
    },
  };
}

// ---------------------------------------------------------------- JSON shapes (model keys)

// Match teams carry the logo as a path (the dashboard binding prefixes app_url); poll teams carry
// a whole URL (the poll card loads it as given). A team without a logo carries none.
function teamOut(id, baseUrl) {
  const t = team(id);
  return {
    teamId: t.teamId, teamName: t.teamName, teamShortName: t.teamShortName,
    teamLogo: baseUrl && t.teamLogo ? baseUrl + normPath(t.teamLogo).slice(1) : t.teamLogo,
  };
}

function matchOut(m) {
  return {
    _id: m._id, teamA: teamOut(m.teamA), teamB: teamOut(m.teamB), matchType: m.matchType,
    matchDate: m.matchDate, series: m.series, matchStatus: m.matchStatus,
  };
}

function pollOut(p, baseUrl) {
  const m = findMatch(p.matchId);
  return {
    _id: p._id, teamA: teamOut(m.teamA, baseUrl), teamB: teamOut(m.teamB, baseUrl),
    totalVote: p.votes.A + p.votes.B + p.votes.C, question: p.question,
    matchDate: m.matchDate || '', matchType: m.matchType,
    poll_optionA: { vote: p.votes.A }, poll_optionB: { vote: p.votes.B }, poll_optionC: { vote: p.votes.C },
  };
}

const totalOvers = (matchType) => (String(matchType).toUpperCase() === 'ODI' ? 50 : 20);

function playerOut(p) {
  return {
    playerId: p.playerId, playerName: p.playerName, playerRuns: String(p.runs),
    ballsFaced: String(p.balls), playerFours: String(p.fours), playerSixes: String(p.sixes),
  };
}

function scoreOut(st) {
  const m = findMatch(st.matchId);
  let rrr = null;
  if (st.target != null) {
    const need = st.target - st.runs;
    const left = totalOvers(m.matchType) * 6 - st.balls;
    rrr = need <= 0 || left <= 0 ? '0.00' : ((need * 6) / left).toFixed(2);
  }
  const emptyOdds = { oddsName: '', odd1: 0, odd2: 0 };
  return {
    matchId: m._id,
    teamId: st.battingTeam,
    event: st.event,
    score: `${st.runs}/${st.wickets}`,
    over: `${Math.floor(st.balls / 6)}.${st.balls % 6}`,
    ctr: ((st.runs * 6) / st.balls).toFixed(2), // "NaN" before the first ball, as the app expects
    target: st.target == null ? null : String(st.target),
    rrr,
    remarks: st.remarks,
    playerA: playerOut(st.playerA),
    playerB: playerOut(st.playerB),
    overNumber: Math.floor(st.balls / 6), // completed overs
    matchType: m.matchType,
    battingTeam: team(st.battingTeam).teamName,
    matchDate: m.matchDate || '',
    series: m.series,
    matchStatus: m.matchStatus,
    teamA: teamOut(m.teamA),
    teamB: teamOut(m.teamB),
    lastTenBall: st.lastTenBall,
    matchOddsA: st.odds.matchOddsA || emptyOdds,
    matchOddsB: st.odds.matchOddsB || emptyOdds,
    sessionOddsA: st.odds.sessionOddsA || emptyOdds,
    sessionOddsB: st.odds.sessionOddsB || emptyOdds,
    sessionOddsList: st.odds.sessionOddsList,
  };
}

function statsOut(s) {
  return {
    type: s.type, sessionOver: s.sessionOver == null ? null : s.sessionOver,
    open: s.open, oddsLow: s.oddsLow, oddsHigh: s.oddsHigh, close: s.close,
  };
}

const userOut = (u) => ({ _id: u._id, name: u.name, email: u.email, phone: u.phone });

const BOOK_KEYS = ['matchId', 'userId', 'bookRate', 'favTeam', 'team_a_id', 'team_b_id', 'amountTeamA',
  'amountTeamB', 'bookType', 'sessionOver', 'sessionRun', 'sessionWin', 'sessionAmount'];

function bookOut(b) {
  const out = { _id: b._id };
  for (const k of BOOK_KEYS) if (b[k] !== undefined) out[k] = b[k];
  return out;
}

// One MatchEntity row of the user's match book list.
function matchBookOut(m, userId) {
  const d = parseDate(m.matchDate);
  const a = team(m.teamA);
  const b = team(m.teamB);
  const amount = db.matchBooks.get(`${userId}|${m._id}`);
  return {
    matchId: m._id, userId, matchType: m.matchType, matchDate: m.matchDate,
    day: pad(d.getDate()), month: MONTHS[d.getMonth()],
    team_a: a.teamName, team_b: b.teamName, team_a_sortname: a.teamShortName, team_b_sortname: b.teamShortName,
    team_a_id: a.teamId, team_b_id: b.teamId, amount: amount == null ? 0 : amount,
  };
}

// ---------------------------------------------------------------- live score engine

// Ball codes as the app shows them: RN<runs>, WD<runs>, NB<runs>, BY<runs>, WI (wicket).
function applyBall(st, code) {
  const m = /^(RN|WD|NB|BY|WI)(\d*)$/.exec(String(code).trim().toUpperCase());
  if (!m) throw new Error(`unknown ball code "${code}" (use RN<n>, WD<n>, NB<n>, BY<n> or WI)`);
  const kind = m[1];
  let n = m[2] === '' ? 0 : parseInt(m[2], 10);
  const key = st.striker === 'B' ? 'playerB' : 'playerA';
  const striker = st[key];
  let legal = true;
  let crossed = 0;
  switch (kind) {
    case 'RN':
      st.runs += n; striker.runs += n; striker.balls += 1;
      if (n === 4) striker.fours += 1;
      if (n === 6) striker.sixes += 1;
      st.remarks = n === 4 ? 'Four' : n === 6 ? 'SIX' : n === 0 ? 'Dot Ball' : `${n} Run${n === 1 ? '' : 's'}`;
      crossed = n;
      break;
    case 'WD':
      n = n || 1; st.runs += n; legal = false; crossed = n - 1;
      st.remarks = `${n} Wide`;
      break;
    case 'NB':
      n = n || 1; st.runs += n; striker.runs += n - 1; striker.balls += 1; legal = false; crossed = n - 1;
      st.remarks = `${n} No Ball`;
      break;
    case 'BY':
      st.runs += n; crossed = n;
      st.remarks = `${n} Bye${n === 1 ? '' : 's'}`;
      break;
    case 'WI':
      st.wickets += 1; striker.balls += 1;
      st[key] = freshPlayer(null, st.nextBatsmen.shift() || `Batsman ${st.wickets + 2}`);
      st.remarks = 'Wicket';
      break;
  }
  if (crossed % 2 === 1) st.striker = st.striker === 'A' ? 'B' : 'A';
  if (legal) {
    st.balls += 1;
    if (st.balls % 6 === 0) st.striker = st.striker === 'A' ? 'B' : 'A';
  }
  st.event = kind + (m[2] || '');
  st.lastTenBall.push(st.event);
  if (st.lastTenBall.length > 10) st.lastTenBall.splice(0, st.lastTenBall.length - 10);
}

// Session stats (type 2) follow the session odds sent: a row per session over, opened by the
// first rate (odd1) seen and then tracking low, high and the latest (close). Match odds A feed
// the one type 1 row of the match.
function recordOdds(matchId, odds, type) {
  if (!odds || typeof odds.odd1 !== 'number') return;
  let sessionOver = null;
  if (type === 2) {
    const over = /(\d+)/.exec(odds.oddsName || '');
    if (!over) return;
    sessionOver = parseInt(over[1], 10);
  }
  const v = odds.odd1;
  const row = db.stats.find((s) => s.matchId === matchId && s.type === type && (s.sessionOver == null ? null : s.sessionOver) === sessionOver);
  if (!row) {
    db.stats.push({ matchId, type, sessionOver, open: v, oddsLow: v, oddsHigh: v, close: v });
  } else {
    row.oddsLow = Math.min(row.oddsLow, v);
    row.oddsHigh = Math.max(row.oddsHigh, v);
    row.close = v;
  }
}

// ---------------------------------------------------------------- http plumbing

class HttpError extends Error {
  constructor(status, msg) { super(msg); this.status = status; }
}

function send(res, status, obj) {
  const body = JSON.stringify(obj);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

const ok = (res, msg, data) => send(res, 200, { error: false, msg, data: data === undefined ? null : data });
const refuse = (res, msg, data) => send(res, 200, { error: true, msg, data: data === undefined ? null : data });

function readBody(req) {
  return new Promise((resolve, reject) => {
    const parts = [];
    req.on('data', (c) => parts.push(c));
    req.on('error', reject);
    req.on('end', () => {
      const text = Buffer.concat(parts).toString('utf8');
      const type = String(req.headers['content-type'] || '');
      if (!text.trim()) return resolve({});
      if (type.includes('application/x-www-form-urlencoded')) {
        return resolve(Object.fromEntries(new URLSearchParams(text)));
      }
      try {
        const parsed = JSON.parse(text);
        if (parsed === null || typeof parsed !== 'object' || Array.isArray(parsed)) {
          return reject(new HttpError(400, 'Body must be a JSON object'));
        }
        resolve(parsed);
      } catch (e) {
        if (type.includes('json')) return reject(new HttpError(400, 'Invalid JSON body'));
        resolve(Object.fromEntries(new URLSearchParams(text)));
      }
    });
  });
}

const str = (v) => (v == null ? '' : String(v).trim());

// ---------------------------------------------------------------- REST handlers

const routes = [];
const route = (method, pattern, handler) => {
  const keys = [];
  const re = new RegExp('^' + pattern.replace(/:(\w+)/g, (_, k) => { keys.push(k); return '([^/]+)'; }) + '$');
  routes.push({ method, re, keys, handler });
};

route('POST', '/auth/signup', (req, res, { body }) => {
  const name = str(body.name);
  const email = str(body.email);
  const phone = str(body.phone);
  const password = str(body.password);
  if (!name || !email || !password) return refuse(res, 'Name, email and password are required');
  if (!/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(email)) return refuse(res, 'Enter a valid email address');
  if (phone && !/^\d{10}$/.test(phone)) return refuse(res, 'Phone number must have 10 digits');
  if (db.users.some((u) => u.email.toLowerCase() === email.toLowerCase())) {
    return refuse(res, `Email ${email} is already registered`);
  }
  const user = { _id: newId(), name, email, phone, password };
  db.users.push(user);
  ok(res, 'Registration successful', userOut(user));
});

// A refused login is answered 401: the login screen reads "user" of every 2xx body before its
// error flag, and shows "Login Unsuccessful" for a non-2xx reply.
route('POST', '/api/login', (req, res, { body }) => {
  const email = str(body.email);
  const password = str(body.password);
  if (!email || !password) return send(res, 400, { error: true, msg: 'Email and password are required' });
  const user = db.users.find((u) => u.email.toLowerCase() === email.toLowerCase());
  if (!user || user.password !== password) return send(res, 401, { error: true, msg: 'Invalid email or password' });
  send(res, 200, { error: false, msg: 'Login successful', user: userOut(user) });
});

route('POST', '/api/forgot', (req, res, { body }) => {
  const email = str(body.email);
  if (!email) return refuse(res, 'Email is required');
  const user = db.users.find((u) => u.email.toLowerCase() === email.toLowerCase());
  if (!user) return refuse(res, `No account is registered with ${email}`);
  ok(res, `A password reset link has been sent to ${user.email}`);
});

route('GET', '/api/match/getmatch', (req, res) => {
  const now = formatDate(new Date());
  const live = liveMatch();
  if (live) return ok(res, 'Match is running', matchOut(live));
  const upcoming = db.matches.filter((m) => m.matchStatus === 0 && m.matchDate && m.matchDate > now).sort(byDate)[0];
  if (upcoming) return ok(res, 'Next match', matchOut(upcoming));
  const undated = db.matches.find((m) => m.matchStatus === 0 && !m.matchDate);
  if (undated) return ok(res, 'Next match date is not fixed yet', matchOut(undated));
  ok(res, 'No match available', null);
});

route('GET', '/getScheduledMatches/:type', (req, res, { params }) => {
  const type = decodeURIComponent(params.type).toLowerCase();
  if (!['odi', 't20', 'test'].includes(type)) return refuse(res, `Unknown match type ${params.type}`, []);
  const list = db.matches
    .filter((m) => m.matchStatus === 0 && m.matchDate && String(m.matchType).toLowerCase() === type)
    .sort(byDate).map(matchOut);
  ok(res, list.length ? 'Scheduled matches' : `No ${type.toUpperCase()} match is scheduled`, list);
});

route('GET', '/api/match/get-polls', (req, res, { baseUrl }) => {
  ok(res, 'Polls', db.polls.map((p) => pollOut(p, baseUrl)));
});

route('POST', '/api/match/submit-polls', (req, res, { body, baseUrl }) => {
  const poll = db.polls.find((p) => p._id === str(body.pollId));
  const option = str(body.option).toUpperCase();
  if (!poll) return refuse(res, 'Unknown poll', []);
  if (!['A', 'B', 'C'].includes(option)) return refuse(res, 'Option must be A, B or C', []);
  poll.votes[option] += 1;
  const rest = db.polls.filter((p) => p !== poll);
  ok(res, 'Your vote has been submitted', [poll, ...rest].map((p) => pollOut(p, baseUrl)));
});

route('GET', '/api/liveMatchData/live-score', (req, res) => {
  const live = liveMatch();
  if (!live) return refuse(res, 'No match is live right now');
  if (!db.scores.has(live._id)) db.scores.set(live._id, scoreState(live));
  ok(res, 'Live score', scoreOut(db.scores.get(live._id)));
});

route('POST', '/api/odds/stats', (req, res, { body }) => {
  const match = findMatch(str(body.matchId));
  if (!match) return refuse(res, 'Unknown match', []);
  const rows = db.stats.filter((s) => s.matchId === match._id)
    .sort((a, b) => a.type - b.type || (a.sessionOver || 0) - (b.sessionOver || 0));
  ok(res, rows.length ? 'Match stats' : 'No stats for this match yet', rows.map(statsOut));
});

route('POST', '/api/match/save-mybook', (req, res, { body }) => {
  if (!findUser(str(body.userId))) return refuse(res, 'Unknown user');
  if (!findMatch(str(body.matchId))) return refuse(res, 'Unknown match');
  const bookType = str(body.bookType).toLowerCase();
  if (bookType !== 'match' && bookType !== 'session') return refuse(res, 'bookType must be match or session');
  const entry = { _id: newId() };
  for (const k of BOOK_KEYS) if (body[k] !== undefined && body[k] !== null) entry[k] = body[k];
  db.books.push(entry);
  ok(res, 'Book entry saved', entry._id);
});

route('GET', '/api/match/getmybook', (req, res, { query }) => {
  const matchId = str(query.get('matchId'));
  const userId = str(query.get('userId'));
  if (!findUser(userId)) return refuse(res, 'Unknown user', []);
  if (!findMatch(matchId)) return refuse(res, 'Unknown match', []);
  ok(res, 'My book', db.books.filter((b) => b.userId === userId && b.matchId === matchId).map(bookOut));
});

route('GET', '/api/match/remove-mybook/:matchId/:userId/:bookId', (req, res, { params }) => {
  const [matchId, userId, bookId] = [params.matchId, params.userId, params.bookId].map(decodeURIComponent);
  const i = db.books.findIndex((b) => b._id === bookId && b.userId === userId && b.matchId === matchId);
  if (i < 0) return refuse(res, 'Book entry not found');
  db.books.splice(i, 1);
  ok(res, 'Book entry removed', bookId);
});

route('POST', '/api/match/save-matchbook', (req, res, { body }) => {
  const userId = str(body.userId);
  const matchId = str(body.matchId);
  const amount = Number(body.amount);
  if (!findUser(userId)) return refuse(res, 'Unknown user');
  if (!findMatch(matchId)) return refuse(res, 'Unknown match');
  if (body.amount === undefined || body.amount === null || !Number.isFinite(amount)) return refuse(res, 'amount must be a number');
  db.matchBooks.set(`${userId}|${matchId}`, amount);
  ok(res, 'Match book saved', { matchId, userId, amount });
});

route('GET', '/api/match/getmybook-matchlist', (req, res, { query }) => {
  const userId = str(query.get('userId'));
  if (!findUser(userId)) return refuse(res, 'Unknown user', []);
  const dateQuery = str(query.get('date-query')).toLowerCase() || 'all';
  const range = dateRange(dateQuery, query.get('from-date'), query.get('to-date'));
  if (!range) {
    return refuse(res, dateQuery === 'custom' ? 'from-date and to-date must read yyyy-MM-dd' : `Unknown date-query ${dateQuery}`, []);
  }
  const [from, to] = range.map(formatDate);
  const list = db.matches.filter((m) => m.matchDate && m.matchDate >= from && m.matchDate <= to)
    .sort((a, b) => byDate(b, a)).map((m) => matchBookOut(m, userId));
  ok(res, 'Match book list', list);
});

// ---------------------------------------------------------------- control endpoints

let io;
const socketLog = { connections: 0, testEvents: [] };

function emitLive(matchId) {
  const payload = { error: false, msg: 'Live score updated', data: scoreOut(db.scores.get(matchId)) };
  io.emit('livedata', payload);
  return payload;
}

// Body: any of ball (a code "RN4" or a list ["RN1","WD1","WI"], bowled in order), target,
// remarks, striker ("A"/"B"), runs/wickets/balls (whole numbers; balls = legal balls bowled), playerA/playerB ({playerName, runs, balls, fours, sixes}),
// battingTeam (team id), newInnings (true: zero the score, switch batting side, target = previous
// runs + 1 unless given), matchOddsA/B, sessionOddsA/B ({oddsName, odd1, odd2}), sessionOddsList,
// matchId (default: the running match). Answers and emits "livedata" with the new ScoreResponse.
route('POST', '/control/score', (req, res, { body }) => {
  const match = body.matchId ? findMatch(str(body.matchId)) : liveMatch();
  if (!match) return send(res, 409, { error: true, msg: body.matchId ? 'Unknown match' : 'No match is running; set one with /control/match' });
  if (!db.scores.has(match._id)) db.scores.set(match._id, scoreState(match));
  const st = db.scores.get(match._id);
  try {
    if (body.newInnings) {
      const batting = body.battingTeam || (st.battingTeam === match.teamA ? match.teamB : match.teamA);
      const target = body.target !== undefined ? body.target : st.runs + 1;
      db.scores.set(match._id, scoreState(match, { battingTeam: batting, target, nextBatsmen: body.nextBatsmen }));
      return handleScoreFields(res, match, db.scores.get(match._id), { ...body, battingTeam: undefined, target: undefined });
    }
    return handleScoreFields(res, match, st, body);
  } catch (e) {
    return send(res, 400, { error: true, msg: e.message });
  }
});

function handleScoreFields(res, match, st, body) {
  if (body.battingTeam !== undefined) {
    if (body.battingTeam !== match.teamA && body.battingTeam !== match.teamB) throw new Error('battingTeam must be one of the match team ids');
    st.battingTeam = body.battingTeam;
  }
  for (const k of ['runs', 'wickets', 'balls']) {
    if (body[k] !== undefined) {
      if (!Number.isInteger(body[k]) || body[k] < 0) throw new Error(`${k} must be a whole number`);
      st[k] = body[k];
    }
  }
  if (body.target !== undefined) st.target = body.target == null ? null : Number(body.target);
  if (body.striker !== undefined) st.striker = body.striker === 'B' ? 'B' : 'A';
  if (Array.isArray(body.nextBatsmen) && !body.newInnings) st.nextBatsmen = [...body.nextBatsmen];
  for (const k of ['playerA', 'playerB']) {
    if (body[k]) st[k] = freshPlayer({ ...st[k], ...body[k] }, st[k].playerName);
  }
  for (const code of [].concat(body.ball || [])) applyBall(st, code);
  if (body.remarks !== undefined) st.remarks = body.remarks;
  for (const k of ['matchOddsA', 'matchOddsB', 'sessionOddsA', 'sessionOddsB']) {
    if (body[k] !== undefined) st.odds[k] = body[k];
  }
  if (body.sessionOddsList !== undefined) st.odds.sessionOddsList = body.sessionOddsList || [];
  recordOdds(match._id, body.matchOddsA, 1);
  for (const o of [body.sessionOddsA, body.sessionOddsB, ...(body.sessionOddsList || [])]) recordOdds(match._id, o, 2);
  send(res, 200, emitLive(match._id));
}

route('POST', '/control/notif', (req, res, { body }) => {
  const text = str(body.text !== undefined ? body.text : body.data);
  if (!text) return send(res, 400, { error: true, msg: 'text is required' });
  io.emit('notif', { data: text });
  ok(res, 'Notification sent', { data: text });
});

// Body: matchId and any of matchStatus (0 upcoming, 1 running, 2 finished), offsetMonths /
// offsetDays / offsetMinutes (date relative to now) or matchDate ("yyyy-MM-dd HH:mm:ss" or null).
route('POST', '/control/match', (req, res, { body }) => {
  const match = findMatch(str(body.matchId));
  if (!match) return send(res, 404, { error: true, msg: 'Unknown match' });
  if (body.matchStatus !== undefined) {
    if (![0, 1, 2].includes(body.matchStatus)) return send(res, 400, { error: true, msg: 'matchStatus must be 0, 1 or 2' });
    match.matchStatus = body.matchStatus;
  }
  if (body.offsetMonths !== undefined || body.offsetDays !== undefined || body.offsetMinutes !== undefined) {
    match.matchDate = datedFromOffsets(body, Date.now());
  } else if (body.matchDate !== undefined) {
    if (body.matchDate !== null && !parseDate(body.matchDate)) return send(res, 400, { error: true, msg: 'matchDate must read yyyy-MM-dd HH:mm:ss' });
    match.matchDate = body.matchDate === null ? null : formatDate(parseDate(body.matchDate));
  }
  ok(res, 'Match updated', matchOut(match));
});

// Re-seeds from seed.json, or from the JSON body when one is given (same shape as seed.json).
route('POST', '/control/reset', (req, res, { body }) => {
  try {
    load(Object.keys(body).length ? body : JSON.parse(fs.readFileSync(SEED_FILE, 'utf8')));
  } catch (e) {
    return send(res, 400, { error: true, msg: e.message });
  }
  socketLog.testEvents = [];
  ok(res, 'Server state re-seeded', { matches: db.matches.length, users: db.users.length, polls: db.polls.length });
});

route('GET', '/control/state', (req, res) => {
  ok(res, 'State', {
    sockets: io.engine.clientsCount, connections: socketLog.connections, testEvents: socketLog.testEvents,
    users: db.users.map(userOut), matches: db.matches.map(matchOut), books: db.books.map(bookOut),
    matchBooks: [...db.matchBooks].map(([k, amount]) => ({ userId: k.split('|')[0], matchId: k.split('|')[1], amount })),
  });
});

// ---------------------------------------------------------------- server

async function handle(req, res) {
  // Split by hand: new URL() would read a doubled leading slash (app_url "/" + "/path") as a host.
  const q = req.url.indexOf('?');
  const pathname = normPath(q < 0 ? req.url : req.url.slice(0, q));
  const query = new URLSearchParams(q < 0 ? '' : req.url.slice(q + 1));
  const baseUrl = `http://${req.headers.host || `localhost:${server.address().port}`}/`;
  if (process.env.VERBOSE) console.log(`${req.method} ${req.url}`);
  try {
    if (req.method === 'GET' && db.logoPaths.has(pathname)) {
      res.writeHead(200, { 'Content-Type': 'image/png', 'Content-Length': LOGO_PNG.length });
      return res.end(LOGO_PNG);
    }
    const matched = routes.map((r) => ({ r, m: r.re.exec(pathname) })).filter((x) => x.m);
    if (!matched.length) return send(res, 404, { error: true, msg: `No route for ${pathname}` });
    const hit = matched.find((x) => x.r.method === req.method);
    if (!hit) return send(res, 405, { error: true, msg: `${req.method} is not allowed on ${pathname}` });
    const params = {};
    hit.r.keys.forEach((k, i) => { params[k] = hit.m[i + 1]; });
    const body = req.method === 'POST' ? await readBody(req) : {};
    await hit.r.handler(req, res, { params, query, body, baseUrl });
  } catch (e) {
    if (!res.headersSent) send(res, e.status || 500, { error: true, msg: e.message });
    if (!e.status) console.error(e);
  }
}

function portFromArgs() {
  const arg = process.argv.slice(2).find((a) => /^(--port=)?\d+$/.test(a));
  const raw = arg ? arg.replace('--port=', '') : process.env.PORT;
  return raw === undefined || raw === '' ? DEFAULT_PORT : parseInt(raw, 10);
}

load(JSON.parse(fs.readFileSync(SEED_FILE, 'utf8')));

const server = http.createServer(handle);
io = new Server(server, { allowEIO3: true, cors: { origin: '*' } });
io.on('connection', (socket) => {
  socketLog.connections += 1;
  socket.on('test', (...args) => {
    socketLog.testEvents.push(args.filter((a) => typeof a !== 'function'));
    if (process.env.VERBOSE) console.log('socket test event', args);
  });
});

server.listen(portFromArgs(), process.env.HOST, () => {
  console.log(`Cydera stand-in server ready on http://localhost:${server.address().port}/ (REST + socket.io)`);
});

const stop = () => { io.close(() => process.exit(0)); setTimeout(() => process.exit(0), 500).unref(); };
process.on('SIGINT', stop);
process.on('SIGTERM', stop);
